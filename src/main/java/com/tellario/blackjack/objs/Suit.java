/*
 * The four card suits, declared as Spade, Club, Diamond, Heart.
 */
package com.tellario.blackjack.objs;

public enum Suit{
    Spade, Club, Diamond, Heart;
}
