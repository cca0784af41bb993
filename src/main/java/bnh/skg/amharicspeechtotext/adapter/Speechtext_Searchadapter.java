/*
 * Backs a list widget with Speechtext_Dataseach records, showing each country name and narrowing
 * the rows with a case-insensitive substring match. The constructor copies every source record
 * into speechtext_filterlist. getCount and getView read only that filtered list. filter rebuilds
 * it from the untouched speechtext_mainlist and calls notifyDataSetChanged so the widget redraws.
 */
package bnh.skg.amharicspeechtotext.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import bnh.skg.amharicspeechtotext.R;

import java.util.ArrayList;

public class Speechtext_Searchadapter extends BaseAdapter {

    private ArrayList<Speechtext_Dataseach> speechtext_mainlist;
    /**
     * Static, so all instances share one list, and each new adapter replaces it. A second adapter
     * therefore changes what the first one reports in getCount and getView.
     */
    public static ArrayList<Speechtext_Dataseach> speechtext_filterlist;
    private LayoutInflater speechtext_Inflater;

    public Speechtext_Searchadapter(Context context, ArrayList<Speechtext_Dataseach> results) {
        speechtext_Inflater = LayoutInflater.from(context);
        this.speechtext_mainlist = results;
        speechtext_filterlist = new ArrayList<Speechtext_Dataseach>();

        for (int i = 0; i < speechtext_mainlist.size(); i++) {
            speechtext_filterlist.add(speechtext_mainlist.get(i));
        }
    }

    public int getCount() {
        return speechtext_filterlist.size();
    }

    /**
     * Returns the position index, not the record at it. Callers that need the record must read
     * speechtext_filterlist themselves.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled row already carries its ViewHolder in its tag, so only a fresh row is
        // inflated and looked up. Either way the name is rewritten for the current position.
        if (convertView == null) {
            convertView = speechtext_Inflater.inflate(R.layout.speechtext_languagetextview, null);
            holder = new ViewHolder();
            holder.countryName = convertView.findViewById(R.id.text1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.countryName.setText(speechtext_filterlist.get(position).getSpeechtext_countryname());
        return convertView;
    }

    static class ViewHolder {
        TextView countryName;

    }

    /**
     * Expects a non-null query and non-null country names, since toLowerCase is called on both.
     * For example, "ETH" becomes "eth" and keeps "Ethiopia". An empty query restores every record
     * in its original order.
     */
    public void filter(String speechtext_charText) {
        speechtext_charText = speechtext_charText.toLowerCase();
        speechtext_filterlist.clear();
        if (speechtext_charText.isEmpty()) {
            speechtext_filterlist.addAll(speechtext_mainlist);
        } else {
            for (Speechtext_Dataseach speechtext_dt : speechtext_mainlist) {
                if (speechtext_dt.getSpeechtext_countryname().toLowerCase().contains(speechtext_charText)) {
                    speechtext_filterlist.add(speechtext_dt);
                }
            }
        }
        notifyDataSetChanged();
    }

}
