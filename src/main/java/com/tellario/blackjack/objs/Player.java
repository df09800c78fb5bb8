/*
 * Holds a player's hands, starting bet and chip count. A new player has no hands, 1000 chips and a
 * bet of 0. initNewHand adds the first hand at the end of the list and inserts each later one
 * directly after the hand at currentHandIndex, so a hand made from hand i sits at i + 1.
 */
package com.tellario.blackjack.objs;

import java.util.ArrayList;
import java.util.List;

public class Player {

    private List<Hand> playerHands;
    private double initialBet;
    private double numOfChips;

    public Player(){
        this.resetHands();
        this.setNumOfChips(1000d);
        this.setInitialBet(0d);
    }

    public void initNewHand(int handScreenPositionX, int handScreenPositionY, int currentHandIndex, double handBet){
        if(this.playerHands.size() > 0){
            // currentHandIndex + 1 must not exceed the list size, or add throws
            // IndexOutOfBoundsException.
            this.playerHands.add(currentHandIndex + 1, new Hand(handScreenPositionX, handScreenPositionY, handBet));
        }
        else{
            this.playerHands.add(new Hand(handScreenPositionX, handScreenPositionY, handBet));
        }
    }

    public void resetHands(){
        this.playerHands = new ArrayList<Hand>();
    }

    public List<Hand> getHands() {
        return playerHands;
    }

    public void setNumOfChips(double numOfChips) {
        this.numOfChips = numOfChips;
    }

    public double getNumOfChips() {
        return numOfChips;
    }

    public void setInitialBet(double betPerHand) {
        this.initialBet = betPerHand;
    }

    public double getInitialBet() {
        return initialBet;
    }

}
