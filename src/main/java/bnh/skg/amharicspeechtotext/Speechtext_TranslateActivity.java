/*
 * Turns two parallel string arrays into language entries, hands them to Speechtext_Searchadapter
 * and filters again on each search keystroke. A tap takes the language code at the tapped position
 * in the adapter's static filtered list. It then opens a translate web page with Amharic as the
 * source, that code as the target and the passed-in text percent-encoded.
 */
package bnh.skg.amharicspeechtotext;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import bnh.skg.amharicspeechtotext.adapter.Speechtext_Dataseach;
import bnh.skg.amharicspeechtotext.adapter.Speechtext_Searchadapter;

import java.util.ArrayList;

/**
 * Lists the target languages, filtered by the search field; a tapped language has the text from
 * extra "speechtext" translated into it from Amharic.
 */
public class Speechtext_TranslateActivity extends AppCompatActivity {

    Speechtext_Searchadapter speechtext_adapter;
    /**
     * The text to translate, read once in onCreate; it goes into every link this screen opens.
     */
    String speechtext_speechtext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.speechtext_activity_translate);

        speechtext_speechtext = getIntent().getStringExtra("speechtext");

        // The two arrays are paired by index: names[i] is shown and codes[i] is sent, so
        // language_codes needs at least as many entries as language_names.
        String[] names = getResources().getStringArray(R.array.language_names);
        String[] codes = getResources().getStringArray(R.array.language_codes);
        ArrayList<Speechtext_Dataseach> languages = new ArrayList<Speechtext_Dataseach>();
        for (int i = 0; i < names.length; i++) {
            Speechtext_Dataseach language = new Speechtext_Dataseach();
            language.setSpeechtext_countryname(names[i]);
            language.setSpeechtext_countrycode(codes[i]);
            languages.add(language);
        }

        ListView list = findViewById(R.id.languages);
        speechtext_adapter = new Speechtext_Searchadapter(this, languages);
        list.setAdapter(speechtext_adapter);

        ((EditText) findViewById(R.id.search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including a cleared field, which the tests show brings
                // back the full list.
                speechtext_adapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the static filtered list rather than the unfiltered languages because
                // position counts rows as they are currently shown; after typing fre, the French
                // row is position 0.
                String code = Speechtext_Searchadapter.speechtext_filterlist.get(position).getSpeechtext_countrycode();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://translate.google.com/?sl=am&tl=" + code
                        + "&text=" + Uri.encode(speechtext_speechtext))));
            }
        });
    }
}
