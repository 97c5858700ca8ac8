/*
 * Holds the app's C2D_MESSAGE permission name as a string constant.
 */
package boardgame.emojibingo.live;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="boardgame.emojibingo.live.permission.C2D_MESSAGE";
    }
}
