/*
 * Builds club-only hands with Hand(0, 0, 0) and checks the total and softness: one ace counts 11
 * only while the total stays at 21 or less.
 */
package com.tellario.blackjack.objs;

import static com.tellario.blackjack.objs.CardValue.*;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HandTest {

    private static Hand hand(CardValue... values) {
        Hand hand = new Hand(0, 0, 0);
        for (CardValue value : values) {
            hand.getCards().add(new Card(Suit.Club, value));
        }
        return hand;
    }

    private static void assertHand(int total, boolean soft, CardValue... values) {
        Hand hand = hand(values);
        assertEquals(total, hand.getHandCardTotal());
        assertEquals(soft, hand.isSoft());
    }

    @Test
    public void totalsCountOneAceHighWhenItFits() {
        assertHand(0, false);
        assertHand(17, false, KING, SEVEN);
        assertHand(17, true, ACE, SIX);
        assertHand(16, false, ACE, SIX, NINE);
        // One ace at 11 and one at 1 give 17, soft; both at 11 would give 27.
        assertHand(17, true, ACE, ACE, FIVE);
        // 1 + 1 + 10 + 9 = 21, hard, since any ace at 11 gives 31.
        assertHand(21, false, ACE, ACE, KING, NINE);
    }
}
