/*
 * Declares one callback, reDraw, taking and returning nothing.
 */
package bnh.skg.amharicspeechtotext.loadpck;

public interface Speechtext_spLoadAnimListener {
    void reDraw();
}
