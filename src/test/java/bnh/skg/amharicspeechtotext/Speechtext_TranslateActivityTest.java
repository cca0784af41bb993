/*
 * Opens the translate screen with the exact intent that the main screen's translate button starts,
 * then checks the search filter and the link a tapped language opens. List sizes are compared with
 * the language_names resource and rows are read through the adapter's getView, so the test follows
 * whatever languages the resources hold.
 */
package bnh.skg.amharicspeechtotext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import bnh.skg.amharicspeechtotext.adapter.Speechtext_Searchadapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Speechtext_TranslateActivityTest {

    private EditText search;
    private ListView languages;

    private Speechtext_TranslateActivity openFromMainScreen(String speech) {
        Speechtext_TextSpeechActivity main = Robolectric.setupActivity(Speechtext_TextSpeechActivity.class);
        ((EditText) main.findViewById(R.id.editText)).setText(speech);
        main.findViewById(R.id.translate).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // buildActivity with the captured intent gives the new activity its speechtext extra, as a
        // real launch would.
        Speechtext_TranslateActivity translate = Robolectric.buildActivity(Speechtext_TranslateActivity.class, intent).setup().get();
        search = translate.findViewById(R.id.search);
        languages = translate.findViewById(R.id.languages);
        return translate;
    }

    @Test
    public void searchFiltersTheLanguagesAndATappedOneTranslatesTheText() {
        Speechtext_TranslateActivity translate = openFromMainScreen("ሰላም ለዓለም");
        int all = translate.getResources().getStringArray(R.array.language_names).length;
        assertEquals(all, languages.getAdapter().getCount());

        search.setText("fre");
        // fre matches only French among the resource languages.
        assertEquals(1, languages.getAdapter().getCount());
        assertEquals("French", shownName(0));

        search.setText("");
        assertEquals(all, languages.getAdapter().getCount());
        // The index is found in the unfiltered list, since clearing the search restored every row
        // before the click.
        int french = -1;
        for (int i = 0; i < all; i++) {
            if (shownName(i).equals("French")) {
                french = i;
            }
        }
        shadowOf(languages).performItemClick(french);

        Intent view = shadowOf(translate).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        Uri uri = view.getData();
        assertEquals("translate.google.com", uri.getHost());
        assertEquals("am", uri.getQueryParameter("sl"));
        assertEquals("fr", uri.getQueryParameter("tl"));
        // getQueryParameter decodes the value, so the text comes back intact, and the raw link
        // holds no space because the text was percent-encoded.
        assertEquals("ሰላም ለዓለም", uri.getQueryParameter("text"));
        assertFalse(uri.toString().contains(" "));
    }

    @Test
    public void filterIgnoresCaseAndAQueryWithNoMatchListsNothing() {
        openFromMainScreen("ሰላም");
        search.setText("GERMAN");
        // The static list is read directly to check the code behind the match, de for German,
        // which shows that the filter ignores case.
        assertEquals(1, Speechtext_Searchadapter.speechtext_filterlist.size());
        assertEquals("de", Speechtext_Searchadapter.speechtext_filterlist.get(0).getSpeechtext_countrycode());
        search.setText("qq");
        assertEquals(0, languages.getAdapter().getCount());
    }

    private String shownName(int position) {
        // A null convertView makes the adapter build a fresh row, which this test treats as a
        // TextView.
        TextView row = (TextView) languages.getAdapter().getView(position, null, languages);
        return row.getText().toString();
    }
}
