/*
 * Checks that a new deck has 52 cards with 52 distinct suit and value pairs, that removing from
 * the returned list changes the deck itself, and a few CardValue numbers and labels.
 */
package com.tellario.blackjack.objs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class DeckTest {

    @Test
    public void newDeckHoldsFiftyTwoDistinctCardsTopFirst() {
        Deck deck = new Deck();
        List<Card> cards = deck.getRemainingCards();
        Set<String> distinct = new HashSet<String>();
        for (Card card : cards) {
            distinct.add(card.getSuit() + " " + card.getValue());
        }
        assertEquals(52, distinct.size());
        assertEquals(52, cards.size());
        Card second = cards.get(1);
        // A second call then shows the old second card at index 0.
        cards.remove(0);
        assertSame(second, deck.getRemainingCards().get(0));
        assertEquals(11, CardValue.ACE.getCardValue());
        assertEquals(10, CardValue.QUEEN.getCardValue());
        assertEquals("K", CardValue.KING.getDesc());
    }
}
