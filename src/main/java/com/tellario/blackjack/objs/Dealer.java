/*
 * A Player with nothing added: no hands, 1000 chips, zero bet.
 */
package com.tellario.blackjack.objs;

public class Dealer extends Player{

    public Dealer(){
        super();
    }

}
