/*
 * Base class for the Robolectric game tests: before each test it builds and starts GameActivity,
 * then drives it with touches on the content view and reads or rigs scene state through private
 * fields found by reflection. openTable taps PLAY and puts chosen cards on top of the table's deck
 * so the deal is known, and stack does the same again between rounds.
 */
package com.tellario.blackjack;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.tellario.blackjack.objs.Card;
import com.tellario.blackjack.objs.CardValue;
import com.tellario.blackjack.objs.Deck;
import com.tellario.blackjack.objs.Player;
import com.tellario.blackjack.objs.Suit;

import java.lang.reflect.Field;
import java.util.List;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.text.Text;
import org.junit.Before;
import org.robolectric.Robolectric;

/** Launches GameActivity and plays it as a user does: taps in camera units on the content view. */
public abstract class GameTest {

    /**
     * Points in units of the 1600 by 960 camera; tap adds 20 to each coordinate, so a press lands
     * 20 units right of and below the listed point.
     */
    static final float[] PLAY = {550, 450}, ABOUT = {550, 700}, DEAL = {1410, 770}, HIT = {1410, 580},
            STAY = {1410, 390}, DOUBLE = {1410, 200}, SPLIT = {1410, 10}, CHIP_100 = {0, 520},
            CHIP_25 = {0, 370}, CHIP_5 = {0, 220}, CLEAR = {308, 107};

    protected GameActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    }

    protected Scene mainScene() {
        return activity.getEngine().getScene();
    }

    protected void tap(float[] at) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Scales camera units to view pixels: in an 800 by 480 view, PLAY {550, 450} becomes x =
        // 570 * 800 / 1600 = 285 and y = 470 * 480 / 960 = 235.
        float x = (at[0] + 20) * view.getWidth() / 1600f;
        float y = (at[1] + 20) * view.getHeight() / 960f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    /** Opens the table and puts the given cards on top of its deck, in the order they are dealt. */
    protected PlayScene openTable(Object... suitsAndValues) {
        tap(PLAY);
        PlayScene table = (PlayScene) mainScene().getChildScene();
        stack(table, suitsAndValues);
        return table;
    }

    protected void stack(PlayScene table, Object... suitsAndValues) {
        List<Card> cards = ((Deck) field(table, "deck")).getRemainingCards();
        // Walks the pairs from the last, inserting each at index 0, so the first pair ends on top
        // and is dealt first; each pair is suit then value.
        for (int i = suitsAndValues.length - 2; i >= 0; i -= 2) {
            cards.add(0, new Card((Suit) suitsAndValues[i], (CardValue) suitsAndValues[i + 1]));
        }
    }

    protected String text(Object scene, String name) {
        return ((Text) field(scene, name)).getText().toString();
    }

    protected boolean enabled(PlayScene table, String button) {
        return ((ButtonSprite) field(table, button)).isEnabled();
    }

    protected Player player(PlayScene table) {
        return (Player) field(table, "player");
    }

    /**
     * Looks only at fields declared on the owner's own class, and turns a missing field into an
     * AssertionError that fails the test.
     */
    protected static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
