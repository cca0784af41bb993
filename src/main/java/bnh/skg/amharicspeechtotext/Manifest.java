/*
 * Holds the app's custom C2D_MESSAGE permission name as a compile-time string constant.
 */
package bnh.skg.amharicspeechtotext;

public final class Manifest {

    public static final class permission {
        public static final java.lang.String C2D_MESSAGE="bnh.skg.amharicspeechtotext.permission.C2D_MESSAGE";
    }
}
