/*
 * Checked exception whose every getMessage call returns one fixed text.
 */
package bnh.skg.amharicspeechtotext.loadpck;

public class Speechtext_spNumberException extends Exception {

    @Override
    public String getMessage() {
        return "The Number must be between 2 and 6";
    }
}
