/*
 * Holds one playing card: its suit and value, fixed by the constructor, and the sprite that draws
 * it, which stays null until setSprite is called.
 */
package com.tellario.blackjack.objs;

import org.andengine.entity.sprite.Sprite;

public class Card {

    private Suit suit;
    private CardValue value;
    private Sprite sprite;

    public Card(Suit suit, CardValue value){
        this.suit = suit;
        this.value = value;
    }

    public Suit getSuit() {
        return suit;
    }

    public CardValue getValue() {
        return value;
    }

    public Sprite getSprite() {
        return sprite;
    }

    public void setSprite(Sprite sprite) {
        this.sprite = sprite;
    }

}
