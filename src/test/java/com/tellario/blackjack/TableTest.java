/*
 * Plays rounds at the table through taps, with each round's cards stacked so the outcome is known.
 * Cards go to player, dealer, player, dealer, then to hits, doubles, splits and dealer draws, and
 * the dealer's second card stays covered until the round settles. The tests cover bets against
 * chips, the texts and buttons shown, blackjack payouts, dealer draws on soft 17, double down,
 * splits and the chip reset.
 */
package com.tellario.blackjack;

import static com.tellario.blackjack.objs.CardValue.*;
import static com.tellario.blackjack.objs.Suit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.tellario.blackjack.objs.Card;
import com.tellario.blackjack.objs.Deck;
import com.tellario.blackjack.objs.Hand;
import com.tellario.blackjack.objs.Player;

import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TableTest extends GameTest {

    private Hand hand(PlayScene table, String owner, int index) {
        return ((Player) field(table, owner)).getHands().get(index);
    }

    /**
     * True only when the entity is a direct child of the table, compared by identity.
     */
    private boolean attached(PlayScene table, Object entity) {
        for (int i = 0; i < table.getChildCount(); i++) {
            if (table.getChildByIndex(i) == entity) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void chipsBuildTheBetWithinChipsAndOnlyBetweenRounds() {
        PlayScene table = openTable(Spade, TEN, Diamond, NINE, Heart, SEVEN, Club, EIGHT);
        tap(CHIP_100);
        tap(CHIP_25);
        tap(CHIP_5);
        assertEquals("Bet: $130.00", text(table, "playerBet"));
        tap(CLEAR);
        assertEquals("Bet: $0.00", text(table, "playerBet"));
        player(table).setNumOfChips(120);
        tap(CHIP_100);
        tap(CHIP_25);
        // With 120 chips, 100 fits but adding 25 would make 125, so that tap is ignored.
        assertEquals("Bet: $100.00", text(table, "playerBet"));
        tap(DEAL);
        tap(CHIP_5);
        tap(CLEAR);
        // Once cards are dealt, chip and clear taps leave the bet alone.
        assertEquals("Bet: $100.00", text(table, "playerBet"));
    }

    @Test
    public void betFollowsChipsLeftAfterALoss() {
        PlayScene table = openTable(Spade, TEN, Diamond, TEN, Heart, SIX, Club, SEVEN);
        player(table).setNumOfChips(37.5);
        tap(CHIP_25);
        tap(CHIP_5);
        tap(DEAL);
        tap(STAY);
        // Player 16 loses to the dealer's 17, leaving 37.50 - 30 = 7.50 chips, and the bet drops
        // to that amount.
        assertEquals("Bet: $7.50", text(table, "playerBet"));
        stack(table, Spade, TEN, Diamond, TEN, Heart, SIX, Club, SEVEN);
        tap(DEAL);
        tap(STAY);
        assertEquals("You Lost $7.50", text(table, "playerResult"));
    }

    @Test
    public void dealGivesTwoCardsEachWithTheDealersSecondCovered() {
        PlayScene table = openTable(Spade, TEN, Diamond, NINE, Heart, SIX, Club, SEVEN);
        tap(DEAL);
        List<Card> cards = hand(table, "player", 0).getCards();
        assertEquals(SIX, cards.get(1).getValue());
        assertEquals(SEVEN, hand(table, "dealer", 0).getCards().get(1).getValue());
        assertEquals("10", ((Text) cards.get(0).getSprite().getChildByIndex(0)).getText());
        assertSame(field(table, "mBlankSpadeCardTextureRegion"), cards.get(0).getSprite().getTextureRegion());
        // The cover over the dealer's second card is the table's last child, and the dealer score
        // counts only the visible NINE.
        assertSame(field(table, "hideDealerCardSprite"), table.getChildByIndex(table.getChildCount() - 1));
        assertEquals("9", text(table, "dealerScore"));
        assertEquals("Hand Total: 16", text(table, "playerScore"));
        assertTrue(enabled(table, "hitButton") && enabled(table, "standButton") && enabled(table, "doubleDownButton"));
        assertFalse(enabled(table, "dealButton") || enabled(table, "splitButton"));

        tap(STAY);
        Deck deck = (Deck) field(table, "deck");
        // Leaves the first 17 cards; the next deal then takes a new deck and deals four of its 52.
        deck.getRemainingCards().subList(17, deck.getRemainingCards().size()).clear();
        tap(DEAL);
        assertNotSame(deck, field(table, "deck"));
        assertEquals(48, ((Deck) field(table, "deck")).getRemainingCards().size());
    }

    @Test
    public void blackjackPaysThreeToTwoPushesOnBothAndLosesToTheDealers() {
        PlayScene table = openTable(Spade, ACE, Diamond, NINE, Heart, KING, Club, SEVEN);
        tap(CHIP_25);
        tap(DEAL);
        // Player ACE and KING is blackjack and settles on the deal: 25 * 1.5 = 37.50 is won and
        // the cover is removed.
        assertEquals("You Won $37.50", text(table, "playerResult"));
        assertEquals("Chips: $1037.50", text(table, "playerChips"));
        assertFalse(attached(table, field(table, "hideDealerCardSprite")));
        assertTrue(enabled(table, "dealButton"));
        assertFalse(enabled(table, "hitButton"));

        stack(table, Spade, ACE, Diamond, ACE, Heart, KING, Club, KING);
        tap(DEAL);
        assertEquals("You Pushed", text(table, "playerResult"));

        stack(table, Spade, NINE, Diamond, ACE, Heart, KING, Club, KING);
        tap(DEAL);
        // Player NINE and KING loses on the deal to the dealer's ACE and KING: 1037.50 - 25 =
        // 1012.50.
        assertEquals("You Lost $25.00", text(table, "playerResult"));
        assertEquals("Chips: $1012.50", text(table, "playerChips"));
    }

    @Test
    public void hitAddsACardAndABustSettles() {
        PlayScene table = openTable(Spade, TEN, Diamond, TEN, Heart, SIX, Club, SEVEN, Spade, THREE, Heart, KING);
        tap(CHIP_25);
        tap(DEAL);
        tap(HIT);
        // TEN, SIX and THREE make 19; after a hit, double and split are off.
        assertEquals("Hand Total: 19", text(table, "playerScore"));
        assertTrue(enabled(table, "hitButton"));
        assertFalse(enabled(table, "doubleDownButton") || enabled(table, "splitButton"));
        tap(HIT);
        // KING takes the hand to 29, a bust that settles at once and shows the dealer's 17.
        assertEquals("You Lost $25.00", text(table, "playerResult"));
        assertEquals("17", text(table, "dealerScore"));
        assertTrue(enabled(table, "dealButton"));
    }

    @Test
    public void stayLetsTheDealerDrawThenSettles() {
        PlayScene table = openTable(Spade, TEN, Diamond, TEN, Heart, NINE, Club, SIX, Spade, TWO);
        tap(CHIP_25);
        tap(DEAL);
        tap(STAY);
        // The dealer's TEN and SIX make 16, so it draws TWO for 18 and loses to 19; the bet stays
        // 25.
        assertEquals("18", text(table, "dealerScore"));
        assertEquals("You Won $25.00", text(table, "playerResult"));
        assertEquals("Chips: $1025.00", text(table, "playerChips"));
        assertEquals("Bet: $25.00", text(table, "playerBet"));
        assertTrue(enabled(table, "dealButton"));
    }

    @Test
    public void dealerDrawsOnSoftSeventeenAndStandsOnHard() {
        PlayScene table = openTable(Spade, TEN, Diamond, ACE, Heart, NINE, Club, SIX, Spade, TWO);
        tap(CHIP_25);
        tap(DEAL);
        tap(STAY);
        // Dealer ACE and SIX is a soft 17, so it draws TWO: 11 + 6 + 2 = 19 ties the player's 19.
        assertEquals("You Pushed", text(table, "playerResult"));

        stack(table, Spade, TEN, Diamond, ACE, Heart, NINE, Club, ACE, Spade, FIVE, Heart, THREE);
        tap(DEAL);
        tap(STAY);
        // Dealer ACE and ACE is a soft 12; FIVE gives a soft 17, so it draws again, and THREE
        // makes 20.
        assertEquals("20", text(table, "dealerScore"));

        stack(table, Spade, TEN, Diamond, TEN, Heart, NINE, Club, SEVEN);
        tap(DEAL);
        tap(STAY);
        // TEN and SEVEN is a hard 17, so the dealer keeps two cards.
        assertEquals(2, hand(table, "dealer", 0).getCards().size());
        assertEquals("You Won $25.00", text(table, "playerResult"));
    }

    @Test
    public void doubleDownDoublesTheBetForOneCardWhenChipsAllow() {
        PlayScene table = openTable(Spade, FIVE, Diamond, TEN, Heart, SIX, Club, SEVEN, Spade, TEN);
        tap(CHIP_25);
        tap(DEAL);
        tap(DOUBLE);
        assertEquals(3, hand(table, "player", 0).getCards().size());
        // FIVE and SIX take one card, the TEN, for 21, and the doubled bet of 50 beats 17.
        assertEquals("You Won $50.00", text(table, "playerResult"));
        assertEquals("Chips: $1050.00", text(table, "playerChips"));

        stack(table, Spade, FIVE, Diamond, TEN, Heart, SIX, Club, SEVEN);
        player(table).setNumOfChips(40);
        tap(DEAL);
        tap(DOUBLE);
        // With 40 chips the doubled stake goes past the chips, so the tap draws nothing.
        assertEquals(2, hand(table, "player", 0).getCards().size());
        assertTrue(enabled(table, "doubleDownButton"));
    }

    @Test
    public void splitPlaysEachHandInTurnUpToFour() {
        PlayScene table = openTable(Spade, EIGHT, Diamond, TEN, Heart, EIGHT, Club, SEVEN, Spade, THREE, Heart, TWO);
        tap(CHIP_25);
        tap(DEAL);
        assertTrue(enabled(table, "splitButton"));
        tap(SPLIT);
        // The split hands sit at x 500 and 750; the first gets its second card at once, the second
        // only after the first stands.
        assertEquals(500f, hand(table, "player", 0).getCards().get(0).getSprite().getX(), 0f);
        assertEquals(750f, hand(table, "player", 1).getCards().get(0).getSprite().getX(), 0f);
        assertEquals(THREE, hand(table, "player", 0).getCards().get(1).getValue());
        assertEquals(1, hand(table, "player", 1).getCards().size());
        tap(STAY);
        assertEquals(TWO, hand(table, "player", 1).getCards().get(1).getValue());
        tap(STAY);
        // The dealer stands on 17, hands of 11 and 10 both lose, and the result adds their bets:
        // 25 + 25.
        assertEquals("You Lost $50.00", text(table, "playerResult"));

        stack(table, Spade, ACE, Diamond, TEN, Heart, ACE, Club, SEVEN, Spade, NINE, Heart, KING);
        tap(DEAL);
        tap(SPLIT);
        // Split aces settle without another tap: ACE NINE is 20 and ACE KING is 21, each winning
        // 25, not 3 to 2.
        assertEquals("You Won $50.00", text(table, "playerResult"));
        assertTrue(enabled(table, "dealButton"));

        stack(table, Spade, EIGHT, Diamond, TEN, Heart, EIGHT, Club, SEVEN, Club, EIGHT, Diamond, EIGHT, Heart, EIGHT);
        tap(DEAL);
        tap(SPLIT);
        tap(SPLIT);
        tap(SPLIT);
        // Each split draws another EIGHT onto the first hand, so three splits make four hands.
        assertEquals(4, player(table).getHands().size());
        assertFalse(enabled(table, "splitButton"));
    }

    @Test
    public void chipsUnderFiveAreResetToAThousand() {
        PlayScene table = openTable(Spade, TEN, Diamond, TEN, Heart, SIX, Club, SEVEN);
        player(table).setNumOfChips(5);
        tap(CHIP_5);
        tap(DEAL);
        tap(STAY);
        // Losing the 5 bet leaves 0 chips, under 5, so chips reset to 1000 and the bet to 0.
        assertEquals("Chips: $1000.00", text(table, "playerChips"));
        assertEquals("Bet: $0.00", text(table, "playerBet"));
    }
}
