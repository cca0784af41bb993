package bnh.skg.amharicspeechtotext.adapter;

/**
 * One searchable entry: a display name and a code. The search adapter shows and matches only the
 * name.
 */
public class Speechtext_Dataseach {
    String speechtext_counrtyname;
    String speechtext_countrycode;

    public String getSpeechtext_counrtyname() {
        return speechtext_counrtyname;
    }

    public void setSpeechtext_counrtyname(String speechtext_counrtyname) {
        this.speechtext_counrtyname = speechtext_counrtyname;
    }

    public String getSpeechtext_countrycode() {
        return speechtext_countrycode;
    }

    public void setSpeechtext_countrycode(String speechtext_countrycode) {
        this.speechtext_countrycode = speechtext_countrycode;
    }
}
