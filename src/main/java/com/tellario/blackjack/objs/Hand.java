/*
 * Holds one hand's cards, its bet, its horizontal screen position and whether it may still be
 * doubled. Both scoring methods first add up each card's CardValue, then subtract the aces and add
 * them back so that at most one ace counts at its full value. An empty hand scores 0 and is not
 * soft.
 */
package com.tellario.blackjack.objs;

import java.util.ArrayList;
import java.util.List;

public class Hand {

    //PLAYER HAND VARIABLES
    private List<Card> handCards;
    private double handBet;
    private int handScreenPositionX;
    private boolean isDoubleable;

    public Hand(int handScreenPositionX, int handScreenPositionY, double handBet){
        this.handCards = new ArrayList<Card>();
        this.isDoubleable = true;
        this.handScreenPositionX = handScreenPositionX;
        this.handBet = handBet;
    }

    /**
     * Returns the list itself, so callers add cards to this hand through it.
     */
    public List<Card> getCards() {
        return handCards;
    }

    /**
     * Soft when one ace can count high: the other cards, with every further ace at 1, total 10 or
     * less.
     */
    public boolean isSoft(){
        int cardTotal = 0;
        int numOfAces = 0;
        for (Card card : this.handCards) {
            cardTotal += card.getValue().getCardValue();
            if(card.getValue() == CardValue.ACE){
                numOfAces += 1;
            }
        }
        if(numOfAces > 0){
            cardTotal -= (CardValue.ACE.getCardValue() * numOfAces);
            // Example: two aces and a 9 give 9 + 1 = 10 for the other cards, so the hand is soft.
            if(cardTotal + (numOfAces - 1) > 10){
                return false;
            }
            else{
                cardTotal += CardValue.ACE.getCardValue();
                return true;
            }
        }
        else{
            return false;
        }
    }

    public int getHandCardTotal(){
        int cardTotal = 0;
        int numOfAces = 0;
        for (Card card : this.handCards) {
            cardTotal += card.getValue().getCardValue();
            if(card.getValue() == CardValue.ACE){
                numOfAces += 1;
            }
        }
        if(numOfAces > 0){
            cardTotal -= (CardValue.ACE.getCardValue() * numOfAces);
            // Example: one ace with other cards totalling 7 adds the ace's full value. Together
            // with the branch at the end, this means a single ace is always added back.
            if(cardTotal <= 10 && numOfAces == 1){
                cardTotal += CardValue.ACE.getCardValue();
            }
            //With several aces, only one may count high, and only if the hand stays at 21 or below
            else if (cardTotal + CardValue.ACE.getCardValue() + (numOfAces - 1) > 21 && numOfAces > 1){
                // Every ace counts 1 here. With this branch and the next, every multi-ace hand
                // gets its aces added back.
                cardTotal += (1 * numOfAces);
            }
            else if(cardTotal + CardValue.ACE.getCardValue() + (numOfAces - 1) <= 21 && numOfAces > 1){
                cardTotal += ((CardValue.ACE.getCardValue()) + (1 * (numOfAces - 1)));
            }
            else if(cardTotal > 10 && numOfAces == 1){
                // Example: one ace with other cards totalling 15 gives 16.
                cardTotal += 1;
            }
        }
        return cardTotal;
    }

    public boolean isDoubleable() {
        return isDoubleable;
    }

    public void setDoubleable(boolean isDoubleable) {
        this.isDoubleable = isDoubleable;
    }

    public int getHandScreenPositionX() {
        return handScreenPositionX;
    }

    public void setHandScreenPositionX(int handScreenPositionX) {
        this.handScreenPositionX = handScreenPositionX;
    }

    public double getHandBet() {
        return handBet;
    }

    public void setHandBet(double handBet) {
        this.handBet = handBet;
    }

}
