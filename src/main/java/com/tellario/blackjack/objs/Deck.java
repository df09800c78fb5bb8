package com.tellario.blackjack.objs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Deck {

    private List<Card> remainingCards;

    /**
     * A new deck holds one card of each suit and value, shuffled.
     */
    public Deck(){
        this.remainingCards = new ArrayList<Card>();
        for (Suit suit : Suit.values()) {
            for (CardValue value : CardValue.values()) {
                this.remainingCards.add(new Card(suit, value));
            }
        }
        Collections.shuffle(this.remainingCards);
    }

    /**
     * The live list of cards left, the top card at index 0.
     */
    public List<Card> getRemainingCards() {
        return remainingCards;
    }

}
