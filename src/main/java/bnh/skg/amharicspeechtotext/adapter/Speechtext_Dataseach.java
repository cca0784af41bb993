/*
 * Mutable record pairing a country name with a country code. The search adapter below shows and
 * filters on the name only; no shown code reads the code.
 */
package bnh.skg.amharicspeechtotext.adapter;

public class Speechtext_Dataseach {
    String speechtext_countryname;
    String speechtext_countrycode;

    public String getSpeechtext_countryname() {
        return speechtext_countryname;
    }

    public void setSpeechtext_countryname(String speechtext_countryname) {
        this.speechtext_countryname = speechtext_countryname;
    }

    public String getSpeechtext_countrycode() {
        return speechtext_countrycode;
    }

    public void setSpeechtext_countrycode(String speechtext_countrycode) {
        this.speechtext_countrycode = speechtext_countrycode;
    }
}
