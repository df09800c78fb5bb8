package com.tellario.blackjack.objs;

/**
 * The thirteen card values. Faces count 10, and an ace counts its full 11 here; Hand decides
 * when an ace counts 1 instead.
 */
public enum CardValue{
    TWO(2, "2"), THREE(3, "3"), FOUR(4, "4"), FIVE(5, "5"), SIX(6, "6"), SEVEN(7, "7"), EIGHT(8, "8"),
    NINE(9, "9"), TEN(10, "10"), JACK(10, "J"), QUEEN(10, "Q"), KING(10, "K"), ACE(11, "A");

    private int cardValue;
    private String desc;

    CardValue(int cardValue, String desc){
        this.cardValue = cardValue;
        this.desc = desc;
    }

    public int getCardValue() {
        return cardValue;
    }

    public String getDesc() {
        return desc;
    }
}
