/*
 * Both overloads ignore their argument and return a new Speechtext_spLoadcls.
 */
package bnh.skg.amharicspeechtotext.loadpck;

public class Speechtext_spGenerating {

    public static Speechtext_spAnimView generateLoaderView(int id_conf) {
        return new Speechtext_spLoadcls();
    }

    public static Speechtext_spAnimView generateLoaderView(String name_conf) {
        return new Speechtext_spLoadcls();
    }
}
