/*
 * Robolectric drives emojigamescreen here: each test builds the activity, then advances the main
 * looper's clock with idle so the game's timed calls run without real waiting. Tests read the
 * game's static lists, NewPoslist for the numbers called and SelectedNumbers for the recorded
 * marks, and click cells of the 25-cell board grid. The helpers build on each other:
 * callUntilOnBoard waits in four-second steps, tap clicks one cell, and callBingo taps a set of
 * cells, presses Bingo and returns the dialog that opens. The assertions fix the round's rules for
 * calling, marking, winning, losing and leaving.
 */
package boardgame.emojibingo.live;

import static boardgame.emojibingo.live.MenuTest.imageOf;
import static boardgame.emojibingo.live.MenuTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Kept so that tests can pause and resume the activity's lifecycle.
     */
    private ActivityController<emojigamescreen> controller;
    private emojigamescreen game;
    private GridView board;

    @Before
    public void openGame() {
        controller = Robolectric.buildActivity(emojigamescreen.class).setup();
        game = controller.get();
        board = game.findViewById(R.id.gridnumber);
        // Runs the tasks posted during startup; after this, one emoji has been called, as the
        // first test checks.
        idle(500);
    }

    private String text(int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    /** The board positions whose emoji has been called so far. */
    private List<Integer> calledOnBoard() {
        // A board position counts as called when its index appears among the called numbers, so
        // only calls of 0 to 24 land here.
        List<Integer> called = new ArrayList<>();
        for (int position = 0; position < 25; position++) {
            if (emojigamescreen.NewPoslist.contains(position)) {
                called.add(position);
            }
        }
        return called;
    }

    private int uncalledOnBoard() {
        for (int position = 0; position < 25; position++) {
            if (!emojigamescreen.NewPoslist.contains(position)) {
                return position;
            }
        }
        throw new AssertionError("every board emoji is called");
    }

    private void callUntilOnBoard(int count) {
        // Each four-second step brings one call, so the loop ends only once the draws happen to
        // hit enough of positions 0 to 24.
        while (calledOnBoard().size() < count) {
            idle(4000);
        }
    }

    private View tap(int position) {
        View cell = board.getChildAt(position);
        // Clicks the way the grid's item listener is reached, passing the position as the id as
        // well; the ring returned lets callers see whether a mark stayed.
        board.performItemClick(cell, position, position);
        return cell.findViewById(R.id.selectround);
    }

    private Dialog callBingo(List<Integer> marked) {
        for (int position : marked) {
            tap(position);
        }
        // Lets the taps' delayed ring updates, which take 250 ms, run before Bingo is pressed.
        idle(250);
        game.findViewById(R.id.btnbingo).performClick();
        idle(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void anUncalledEmojiIsCalledEveryFourSecondsUntilPaused() {
        assertEquals(1, emojigamescreen.NewPoslist.size());
        int number = emojigamescreen.NewPoslist.get(0);
        assertTrue(number >= 0 && number <= 58);
        String caption = text(R.id.txtnumber);
        // The caption is one letter followed by the called number, e.g. G12.
        assertEquals(String.valueOf(number), caption.substring(1));
        int[] balls = {R.drawable.blue, R.drawable.green, R.drawable.yellow, R.drawable.purpal, R.drawable.red};
        // The caption's letter picks a ball by its index in EMOJI: a caption starting with G gives
        // index 2, so balls[2], the yellow image.
        assertEquals(balls["EMOJI".indexOf(caption.charAt(0))], imageOf(game.findViewById(R.id.relball)));
        // The spoken letter is EMOJI at number mod 5: 12 % 5 = 2, so G.
        assertEquals(String.valueOf("EMOJI".charAt(number % 5)), text(R.id.speck_etext));
        assertEquals((int) emojigamescreen.EmojiArraylist.get(number), imageOf(game.findViewById(R.id.speak_emoji)));
        GridView callBoard = game.findViewById(R.id.gridnumberboard);
        assertEquals(View.VISIBLE, callBoard.getChildAt(number).findViewById(R.id.selectround).getVisibility());

        idle(4000);
        assertEquals(2, emojigamescreen.NewPoslist.size());
        assertNotEquals(emojigamescreen.NewPoslist.get(0), emojigamescreen.NewPoslist.get(1));
        idle(4000);
        assertEquals(3, emojigamescreen.NewPoslist.size());

        // Pausing and resuming at once keeps the rhythm: eight more seconds bring two calls,
        // taking the count from 3 to 5.
        controller.pause().resume();
        idle(8000);
        assertEquals(5, emojigamescreen.NewPoslist.size());
        // No call is made while paused, even over 12 seconds, and a resume brings one within half
        // a second.
        controller.pause();
        idle(12000);
        assertEquals(5, emojigamescreen.NewPoslist.size());
        controller.resume();
        idle(500);
        assertEquals(6, emojigamescreen.NewPoslist.size());
    }

    @Test
    public void onlyATapOnACalledEmojiMarksIt() {
        callUntilOnBoard(2);
        List<Integer> called = calledOnBoard();

        // On an uncalled emoji the ring shows at first, is hidden 250 ms later, and nothing is
        // recorded.
        View ring = tap(uncalledOnBoard());
        assertEquals(View.VISIBLE, ring.getVisibility());
        idle(250);
        assertEquals(View.GONE, ring.getVisibility());
        assertEquals(Arrays.asList(), emojigamescreen.SelectedNumbers);

        ring = tap(called.get(0));
        idle(250);
        assertEquals(View.VISIBLE, ring.getVisibility());
        tap(called.get(1));
        idle(250);
        tap(uncalledOnBoard());
        idle(250);
        // Only the two called positions are recorded, in tap order; the last, uncalled tap adds
        // nothing.
        assertEquals(called.subList(0, 2), emojigamescreen.SelectedNumbers);

        // the top-left emoji is called too, in as many rounds' draws as it takes
        for (int call = 0; call < 2000 && !emojigamescreen.NewPoslist.contains(0); call++) {
            // FindRepeatNumber holds the numbers drawn so far; the test empties it at 57 entries
            // to begin a new round's draws, and the 2000 cap ends the loop even if 0 never comes
            // up.
            if (game.FindRepeatNumber.size() >= 57) {
                game.FindRepeatNumber.clear();
            }
            game.GenerateRandomNumberForEmoji();
        }
        assertEquals("0", text(R.id.txtnumber).substring(1));
        ring = tap(0);
        idle(250);
        assertEquals(View.VISIBLE, ring.getVisibility());
    }

    private static int emojiOf(View cell) {
        return shadowOf(((ImageView) cell.findViewById(R.id.emojiview)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aReusedCellShowsTheEmojiAndRingOfItsNewPosition() {
        int called = emojigamescreen.NewPoslist.get(0);
        // A position other than the called one, so the reused cell has to change both its emoji
        // and its ring.
        int other = called == 0 ? 1 : 0;
        GridView callBoard = game.findViewById(R.id.gridnumberboard);
        // The called cell is handed over as convertView, so the adapter must rebind it rather than
        // keep the old emoji and the visible ring.
        View cell = callBoard.getAdapter().getView(other, callBoard.getChildAt(called), callBoard);
        assertEquals((int) emojigamescreen.EmojiArraylist.get(other), emojiOf(cell));
        assertEquals(View.GONE, cell.findViewById(R.id.selectround).getVisibility());

        // The player's board draws its emoji from EmojiArraylistfirst, not from the call board's
        // list.
        cell = board.getAdapter().getView(1, board.getChildAt(0), board);
        assertEquals((int) emojigamescreen.EmojiArraylistfirst.get(1), emojiOf(cell));
    }

    @Test
    public void fiveMarkedInALineWinAndReturnToTheMenu() {
        List<ArrayList<Integer>> lines = Arrays.asList(emojigamescreen.I_Line_horizontal,
                emojigamescreen.N_Line_horizontal, emojigamescreen.G_Line_horizontal,
                emojigamescreen.O_Line_horizontal, emojigamescreen.I_Line_vertical,
                emojigamescreen.N_Line_vertical, emojigamescreen.G_Line_vertical,
                emojigamescreen.O_Line_vertical, emojigamescreen.Diagonal_line_second);
        // Each name sits at the same index as its list in lines.
        String[] names = {"I_Line_horizontal", "N_Line_horizontal", "G_Line_horizontal",
                "O_Line_horizontal", "I_Line_vertical", "N_Line_vertical", "G_Line_vertical",
                "O_Line_vertical", "Diagonal_line_second"};
        int line = -1;
        // Waits four seconds at a time until one listed line is fully called, and takes the first
        // match in list order.
        while (line < 0) {
            idle(4000);
            for (int i = 0; i < lines.size() && line < 0; i++) {
                if (emojigamescreen.NewPoslist.containsAll(lines.get(i))) {
                    line = i;
                }
            }
        }
        Dialog win = callBingo(new ArrayList<>(lines.get(line)));
        assertNotNull(win.findViewById(R.id.imgcircle));
        // After a win, the number caption shows the winning line's field name.
        assertEquals(names[line], text(R.id.txtnumber));
        int calls = game.FindRepeatNumber.size();
        idle(4000);
        // No calls follow a win.
        assertEquals(calls, game.FindRepeatNumber.size());
        assertEquals(Mainscreen.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());

        // The play-now button of the LevelUpBingo dialog starts one activity; the last check shows
        // nothing else starts in the next four seconds.
        game.LevelUpBingo();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnplaynow).performClick();
        assertNotNull(shadowOf(game).getNextStartedActivity());
        idle(4000);
        assertNull(shadowOf(game).getNextStartedActivity());
    }

    @Test
    public void fewerMarksLoseAndTheRoundGoesOn() {
        callUntilOnBoard(1);
        Dialog lose = callBingo(calledOnBoard().subList(0, 1));
        // Only the win dialog has the circle image.
        assertNull(lose.findViewById(R.id.imgcircle));
        // The lose dialog closes by itself within two seconds, and the round goes on calling.
        idle(2000);
        assertFalse(lose.isShowing());
        assertFalse(game.isFinishing());
        int calls = emojigamescreen.NewPoslist.size();
        idle(4000);
        assertEquals(calls + 1, emojigamescreen.NewPoslist.size());
    }

    @Test
    public void backOpensTheExitDialogWhichResumesOrLeavesTheRound() {
        // Both the close icon and the close button must dismiss the dialog and restart the calls.
        for (int close : new int[] {R.id.diclose, R.id.btnclose}) {
            game.onBackPressed();
            Dialog exit = ShadowDialog.getLatestDialog();
            assertTrue(exit.isShowing());
            idle(4000);
            // The count is taken four seconds after the dialog opens and must not change over the
            // next eight.
            int calls = emojigamescreen.NewPoslist.size();
            idle(8000);
            assertEquals(calls, emojigamescreen.NewPoslist.size());
            exit.findViewById(close).performClick();
            assertFalse(exit.isShowing());
            idle(500);
            assertEquals(calls + 1, emojigamescreen.NewPoslist.size());
        }

        // A tap before leaving; after exit, both static lists must be empty.
        tap(1);
        game.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnexit).performClick();
        assertEquals(Mainscreen.class.getName(),
                shadowOf(game).getNextStartedActivity().getComponent().getClassName());
        assertTrue(game.isFinishing());
        assertTrue(emojigamescreen.NewPoslist.isEmpty());
        assertTrue(emojigamescreen.SelectedNumbers.isEmpty());
    }
}
