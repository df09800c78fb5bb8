package com.tellario.blackjack;

import com.tellario.blackjack.objs.Card;
import com.tellario.blackjack.objs.CardValue;
import com.tellario.blackjack.objs.Dealer;
import com.tellario.blackjack.objs.Deck;
import com.tellario.blackjack.objs.Hand;
import com.tellario.blackjack.objs.Player;
import com.tellario.blackjack.objs.Suit;
import com.tellario.blackjack.utils.ResourceManager;

import java.text.DecimalFormat;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.sprite.ButtonSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * One scene runs a whole blackjack round: betting with the chip buttons, dealing, player actions
 * on up to four split hands, and settlement. Which buttons are enabled, together with gameIsLive,
 * decides which actions are open.
 */
public class PlayScene extends Scene implements ButtonSprite.OnClickListener {
	// ---- Texture Regions ---- //
	private ITextureRegion mBlackjackTableTextureRegion;
	private ITextureRegion mDealTextureRegion;
	private ITextureRegion mHitTextureRegion;
	private ITextureRegion mStandTextureRegion;
	private ITextureRegion mDoubleDownTextureRegion;
	private ITextureRegion mDisabledTextureRegion;
	private ITextureRegion mSplitTextureRegion;
	private ITextureRegion mPressedTextureRegion;
	private ITextureRegion mClearBetUpTextureRegion;
	private ITextureRegion mClearBetDownTextureRegion;
	private ITextureRegion mBlankDiamondCardTextureRegion;
	private ITextureRegion mBlankHeartCardTextureRegion;
	private ITextureRegion mBlankClubCardTextureRegion;
	private ITextureRegion mBlankSpadeCardTextureRegion;
	private ITextureRegion mBackOfCardTextureRegion;
	private ITextureRegion mBlankHundredChipTextureRegion;
	private ITextureRegion mBlankTwentyFiveChipTextureRegion;
	private ITextureRegion mBlankFiveChipTextureRegion;

	// ---- Button Sprites ---- //
	private ButtonSprite dealButton;
	private ButtonSprite hitButton;
	private ButtonSprite standButton;
	private ButtonSprite doubleDownButton;
	private ButtonSprite splitButton;
	private ButtonSprite clearBetUpButton;
	private ButtonSprite hundredChipButton;
	private ButtonSprite twentyFiveChipButton;
	private ButtonSprite fiveChipButton;

	// ---- Fonts ---- //
	private Font mBlackFontLarge;
	private Font mBlackFontSmall;
	private Font mWhiteFont;

	// ---- Text ---- //
	private Text dealerScore;
	private Text playerScore;

	// ---- BlackJack Objects ---- //
	private Deck deck;
	private Player player;
	private Dealer dealer;
	/**
	 * Sits at x 650 + 60 = 710, the same x that dealCard gives the dealer's second card, so it
	 * covers exactly that card.
	 */
	private Sprite hideDealerCardSprite; // hide cover card until player stays
											// or busts
	private int currentHandIndex; // incremented when moving on to the next
									// split hand. used for indexing hand actions.
	private boolean gameIsLive;

	// -- general accountancy -- //
	private Text playerBet; // displays the players bet amount
	private Text playerChips; // displays the total amount of chips the player
								// has
	private Text playerResult; // displays the result of the game this player
								// just played
	private final int oneThousandChipValue = 1000;
	private final int hundredChipValue = 100;
	private final int twentyFiveChipValue = 25;
	private final int fiveChipValue = 5;
	private final int zeroChipValue = 0;

	// -- layout specs -- //
	// player hand initial position
	private final int playerHandInitialScreenPositionX = 750;
	private final int playerHandInitialScreenPositionY = 620;
	// player hand displacement value when drawing cards
	private final int playerCardDisplacementPositionX = 50;
	private final int playerCardDisplacementPositionY = 80;
	// player split cards displacement value
	private final int playerSplitCardDisplacementPositionX = 250;
	// dealer hand initial position
	private final int dealerHandInitialScreenPositionX = 650;
	private final int dealerHandInitialScreenPositionY = 40;
	// dealer hand displacement value when drawing cards
	private final int dealerCardDisplacementPositionX = 60;

	/**
	 * Two decimals because a blackjack pays 1.5 times the bet, so chip totals can hold halves,
	 * e.g. a 25 bet pays 37.50.
	 */
	private DecimalFormat df = new DecimalFormat("0.00");

	// create reference to the resourceManager
	private ResourceManager resourceManager;

	private GameActivity gameActivity;

	public PlayScene(GameActivity gameActivity) {
		// create reference to the passed in gameActivity
		this.gameActivity = gameActivity;
		// get the resourceManager instance
		resourceManager = ResourceManager.getResourceManager(this.gameActivity);

		// load all resources and scene
		loadResources();
		// Resources must be loaded first, because loadScene builds every sprite and text from the
		// regions and fonts fetched here.
		loadScene();

		deck = new Deck();
		gameIsLive = false;
	}

	private void loadResources() {
		// load all resources associated with this scene
		resourceManager.loadAllResources("PlayScene");

		// load all textures
		mBlackjackTableTextureRegion = resourceManager.getTextureRegion("mBlackjackTableTextureRegion");
		mDealTextureRegion = resourceManager.getTextureRegion("mDealTextureRegion");
		mHitTextureRegion = resourceManager.getTextureRegion("mHitTextureRegion");
		mStandTextureRegion = resourceManager.getTextureRegion("mStandTextureRegion");
		mDoubleDownTextureRegion = resourceManager.getTextureRegion("mDoubleDownTextureRegion");
		mDisabledTextureRegion = resourceManager.getTextureRegion("mDisabledTextureRegion");
		mSplitTextureRegion = resourceManager.getTextureRegion("mSplitTextureRegion");
		mPressedTextureRegion = resourceManager.getTextureRegion("mPressedTextureRegion");
		mClearBetUpTextureRegion = resourceManager.getTextureRegion("mClearBetUpTextureRegion");
		mClearBetDownTextureRegion = resourceManager.getTextureRegion("mClearBetDownTextureRegion");
		mBlankDiamondCardTextureRegion = resourceManager.getTextureRegion("mBlankDiamondCardTextureRegion");
		mBlankHeartCardTextureRegion = resourceManager.getTextureRegion("mBlankHeartCardTextureRegion");
		mBlankClubCardTextureRegion = resourceManager.getTextureRegion("mBlankClubCardTextureRegion");
		mBlankSpadeCardTextureRegion = resourceManager.getTextureRegion("mBlankSpadeCardTextureRegion");
		mBackOfCardTextureRegion = resourceManager.getTextureRegion("mBackOfCardTextureRegion");
		mBlankHundredChipTextureRegion = resourceManager.getTextureRegion("mBlankHundredChipTextureRegion");
		mBlankTwentyFiveChipTextureRegion = resourceManager.getTextureRegion("mBlankTwentyFiveChipTextureRegion");
		mBlankFiveChipTextureRegion = resourceManager.getTextureRegion("mBlankFiveChipTextureRegion");

		// load all fonts
		mBlackFontLarge = resourceManager.getFont("mBlackFontLarge");
		mBlackFontSmall = resourceManager.getFont("mBlackFontSmall");
		mWhiteFont = resourceManager.getFont("mWhiteFont");
	}

	private void loadScene() {
		// -- create background -- //
		Sprite bgSprite = new Sprite(0, 0, gameActivity.getCameraWidth(), gameActivity.getCameraHeight(),
				mBlackjackTableTextureRegion, gameActivity.getVertexBufferObjectManager());
		SpriteBackground bg = new SpriteBackground(bgSprite);
		setBackground(bg);

		// -- create button sprites -- //
		// deal button
		dealButton = new ButtonSprite(1410, 770, mDealTextureRegion, mPressedTextureRegion, mDisabledTextureRegion,
				gameActivity.getVertexBufferObjectManager(), this);
		dealButton.attachChild(new Text(45, 41, mBlackFontLarge, "Deal", "Deal".length(),
				gameActivity.getVertexBufferObjectManager()));
		// Registering the touch area is what makes the button receive clicks; attaching it only
		// makes it drawn.
		registerTouchArea(dealButton);
		attachChild(dealButton);

		// hit button
		hitButton = new ButtonSprite(1410, 580, mHitTextureRegion, mPressedTextureRegion, mDisabledTextureRegion,
				gameActivity.getVertexBufferObjectManager(), this);
		hitButton.attachChild(new Text(50, 42, mBlackFontLarge, "Hit", "Hit".length(),
				gameActivity.getVertexBufferObjectManager()));
		registerTouchArea(hitButton);
		attachChild(hitButton);

		// stand button
		standButton = new ButtonSprite(1410, 390, mStandTextureRegion, mPressedTextureRegion, mDisabledTextureRegion,
				gameActivity.getVertexBufferObjectManager(), this);
		standButton.attachChild(new Text(37, 40, mBlackFontLarge, "Stay", "Stay".length(),
				gameActivity.getVertexBufferObjectManager()));
		registerTouchArea(standButton);
		attachChild(standButton);

		// double down button
		doubleDownButton = new ButtonSprite(1410, 200, mDoubleDownTextureRegion, mPressedTextureRegion,
				mDisabledTextureRegion, gameActivity.getVertexBufferObjectManager(), this);
		doubleDownButton.attachChild(new Text(60, 40, mBlackFontLarge, "x2", "x2".length(),
				gameActivity.getVertexBufferObjectManager()));
		registerTouchArea(doubleDownButton);
		attachChild(doubleDownButton);

		// split button
		splitButton = new ButtonSprite(1410, 10, mSplitTextureRegion, mPressedTextureRegion, mDisabledTextureRegion,
				gameActivity.getVertexBufferObjectManager(), this);
		splitButton.attachChild(new Text(33, 40, mBlackFontLarge, "Split", "Split".length(),
				gameActivity.getVertexBufferObjectManager()));
		registerTouchArea(splitButton);
		attachChild(splitButton);

		// hundred chip button
		hundredChipButton = new ButtonSprite(0, 520, mBlankHundredChipTextureRegion, mBlankHundredChipTextureRegion,
				mBlankHundredChipTextureRegion, gameActivity.getVertexBufferObjectManager(), this);
		registerTouchArea(hundredChipButton);
		attachChild(hundredChipButton);

		// twenty five chip button
		twentyFiveChipButton = new ButtonSprite(0, 370, mBlankTwentyFiveChipTextureRegion,
				mBlankTwentyFiveChipTextureRegion, mBlankTwentyFiveChipTextureRegion,
				gameActivity.getVertexBufferObjectManager(), this);
		registerTouchArea(twentyFiveChipButton);
		attachChild(twentyFiveChipButton);

		// five chip button
		fiveChipButton = new ButtonSprite(0, 220, mBlankFiveChipTextureRegion, mBlankFiveChipTextureRegion,
				mBlankFiveChipTextureRegion, gameActivity.getVertexBufferObjectManager(), this);
		registerTouchArea(fiveChipButton);
		attachChild(fiveChipButton);

		// create dealer cover card, placed over the dealer's second card
		hideDealerCardSprite = new Sprite(dealerHandInitialScreenPositionX + dealerCardDisplacementPositionX,
				dealerHandInitialScreenPositionY, mBackOfCardTextureRegion,
				gameActivity.getVertexBufferObjectManager());

		// disable buttons until game has started
		disableButtons(hitButton, standButton, doubleDownButton, splitButton);

		// -- create text -- //
		// dealer hand value
		dealerScore = new Text(590, 30, mWhiteFont, "", "XX".length(), gameActivity.getVertexBufferObjectManager());
		attachChild(dealerScore);

		// player hand value
		playerScore = new Text(175, 875, mWhiteFont, "Hand Total: ", "Hand Total: XX".length(),
				gameActivity.getVertexBufferObjectManager());
		attachChild(playerScore);

		// player hand bet
		playerBet = new Text(0, 100, mWhiteFont, "Bet: $0.00", "Bet: $XXXXXXXXXX".length(),
				gameActivity.getVertexBufferObjectManager());
		attachChild(playerBet);

		// clear player initial bet button
		clearBetUpButton = new ButtonSprite(308, 107, mClearBetUpTextureRegion, mClearBetDownTextureRegion,
				gameActivity.getVertexBufferObjectManager(), this);
		registerTouchArea(clearBetUpButton);
		attachChild(clearBetUpButton);

		// game result text
		playerResult = new Text(175, 240, mWhiteFont, "", "You XXXX $XXXXXXXXXX".length(),
				gameActivity.getVertexBufferObjectManager());
		attachChild(playerResult);

		// Must exist before the chips text below, which reads the starting chip count.
		player = new Player();
		dealer = new Dealer();

		// player chips available
		playerChips = new Text(0, 0, mWhiteFont, "Chips: $" + df.format(player.getNumOfChips()),
				"Chips: $XXXXXXXXXX".length(), gameActivity.getVertexBufferObjectManager());
		attachChild(playerChips);

	}

	// ---------------------------------------------
	// BUTTON CLICK EVENTS
	// ---------------------------------------------

	@Override
	public void onClick(final ButtonSprite pButtonSprite, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		// Clicks arrive off the engine's update thread. Attaching and detaching entities and
		// changing game state are moved onto the update thread so they don't race the scene
		// update.
		gameActivity.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				// The branch is chosen by comparing the clicked sprite with the buttons.
				if (pButtonSprite == dealButton && !gameIsLive) {
					// detach all card sprites currently on screen
					detachAllCards(player);
					detachAllCards(dealer);

					// use a fresh deck if cards are running LOW
					if (deck.getRemainingCards().size() < 18) {
						// dealCard reads the top card without checking for an empty deck. This
						// refill threshold is what keeps a round from running out of cards.
						deck = new Deck();
					}

					// clear previous game result message
					playerResult.setText("");

					// disable deal card button also prevents user from pressing
					// deal more than
					// once quickly
					disableButtons(dealButton);

					// reset player hand and initialize a new one
					player.resetHands();
					player.initNewHand(playerHandInitialScreenPositionX, playerHandInitialScreenPositionY,
							currentHandIndex, player.getInitialBet());

					// reset dealer hand and initialize a new one
					dealer.resetHands();
					dealer.initNewHand(dealerHandInitialScreenPositionX, dealerHandInitialScreenPositionY,
							currentHandIndex, player.getInitialBet());

					// currentHandIndex must be 0 before dealing, because dealCard and
					// checkForBlackjack index the player's hand with it.
					gameIsLive = true;
					currentHandIndex = 0;

					// Alternating deal. The dealer's second card is the one dealCard covers with
					// the card back.
					dealCard(player);
					dealCard(dealer);
					dealCard(player);
					dealCard(dealer);
					// Only the dealer's first card is counted while the second is still covered.
					dealerScore.setText("" + dealer.getHands().get(0).getCards().get(0).getValue().getCardValue());
					playerScore.setText(
							"Hand Total: " + player.getHands().get(currentHandIndex).getHandCardTotal());

					// check for blackjacks on initial cards
					checkForBlackjack();

					// enable buttons AFTER checkForBlackjack() so they stay
					// disabled when the round already ended
					if (gameIsLive) {
						enableButtons(hitButton, standButton, doubleDownButton);
					}
				}

				else if (pButtonSprite == hitButton && gameIsLive) {
					// disable double down because player chose not double down
					disableButtons(doubleDownButton, splitButton);
					dealCard(player);
					player.getHands().get(currentHandIndex).setDoubleable(false);
					checkForBust();
				}

				else if (pButtonSprite == doubleDownButton && gameIsLive
						&& player.getHands().get(currentHandIndex).isDoubleable() && player.getNumOfChips() >= player
								.getInitialBet()
								+ (player.getHands().size() * player.getInitialBet())) {
					// Reached only when chips cover one more initial bet per existing hand plus
					// this one. For example, a bet of 25 with one hand needs 50 chips.
					disableButtons(hitButton, standButton, doubleDownButton, splitButton);

					// double down is only legal to one card per hand
					player.getHands().get(currentHandIndex).setHandBet(player.getInitialBet() * 2);

					// Exactly one card, then the hand is finished.
					dealCard(player);

					if (player.getHands().size() == currentHandIndex + 1) {
						gameIsLive = false;
						checkForWinner();
					} else {
						// After a split each later hand holds a single card, so moving on deals
						// its second card.
						currentHandIndex = currentHandIndex + 1;
						dealCard(player);
						// Double down is offered again because the doubleable flag is kept per
						// hand.
						enableButtons(hitButton, standButton, doubleDownButton);
					}
				}

				else if (pButtonSprite == splitButton && gameIsLive && player.getNumOfChips() >= player
						.getInitialBet() + (player.getHands().size() * player.getInitialBet())) {
					// check if splitting aces
					if (player.getHands().get(currentHandIndex).getCards().get(0).getValue() == CardValue.ACE
							&& player.getHands().get(currentHandIndex).getCards().get(1).getValue() == CardValue.ACE) {
						// Split aces get one card each and the round settles at once. Like double
						// down, this needs chips for one more initial bet per hand, e.g. a bet of
						// 25 with one hand needs 50.
						splitCards();
						dealCard(player);
						currentHandIndex = currentHandIndex + 1;
						dealCard(player);
						disableButtons(hitButton, standButton, doubleDownButton, splitButton);
						gameIsLive = false;
						checkForWinner();
					} else {
						splitCards();
						// Disabled before dealing, because dealCard re-enables split if the new
						// card makes another matching pair.
						disableButtons(splitButton);
						dealCard(player);
					}
				}

				else if (pButtonSprite == standButton && gameIsLive) {
					// Standing on the last hand settles the round. Otherwise play moves to the
					// next split hand, as after a bust.
					if (player.getHands().size() == currentHandIndex + 1) {
						disableButtons(hitButton, standButton, doubleDownButton, splitButton);
						gameIsLive = false;
						checkForWinner();
					} else {
						currentHandIndex = currentHandIndex + 1;
						dealCard(player);
						enableButtons(hitButton, standButton, doubleDownButton);
					}
				}

				else if (pButtonSprite == hundredChipButton && !gameIsLive && player.getNumOfChips() >= hundredChipValue + player.getInitialBet()) {
					// The chip is added only if the chips cover the raised bet.
					// updatePlayerInitialBetText also caps the bet at the chip total.
					updatePlayerInitialBetText(player.getInitialBet() + hundredChipValue);
				}
				
				else if (pButtonSprite == twentyFiveChipButton && !gameIsLive && player.getNumOfChips() >= twentyFiveChipValue + player.getInitialBet()) {
					updatePlayerInitialBetText(player.getInitialBet() + twentyFiveChipValue);
				}
				
				else if (pButtonSprite == fiveChipButton && !gameIsLive && player.getNumOfChips() >= fiveChipValue + player.getInitialBet()) {
					updatePlayerInitialBetText(player.getInitialBet() + fiveChipValue);
				}
				
				else if (pButtonSprite == clearBetUpButton && !gameIsLive) {
					// A bet of zero still lets a round be played. Result messages are skipped for
					// it by the initialBet > 0 checks.
					updatePlayerInitialBetText(zeroChipValue);
				}
			}
		});
	}

	// ---------------------------------------------
	// COMMON FUNCTIONS
	// ---------------------------------------------
	// Deals logic of player or dealer receiving a card from top of deck
	private void dealCard(Player player) {
		// find the appropriate card sprite for this card
		ITextureRegion nextCardTexture;
		// The top card is always index 0 and is only removed at the end of this method, so every
		// get(0) here refers to the same card.
		if (deck.getRemainingCards().get(0).getSuit() == Suit.Diamond) {
			nextCardTexture = mBlankDiamondCardTextureRegion;
		} else if (deck.getRemainingCards().get(0).getSuit() == Suit.Heart) {
			nextCardTexture = mBlankHeartCardTextureRegion;
		} else if (deck.getRemainingCards().get(0).getSuit() == Suit.Spade) {
			nextCardTexture = mBlankSpadeCardTextureRegion;
		} else {
			nextCardTexture = mBlankClubCardTextureRegion;
		}

		// The Player parameter hides the player field. A Dealer always uses hand 0, and anything
		// else uses currentHandIndex.
		Sprite dealtCardSprite;

		// create this card sprite
		if (Dealer.class.isAssignableFrom(player.getClass())) {
			// position size card to the correct space in the dealers hand
			dealtCardSprite = new Sprite(
					(dealerHandInitialScreenPositionX)
							+ (player.getHands().get(0).getCards().size() * dealerCardDisplacementPositionX),
					dealerHandInitialScreenPositionY, nextCardTexture,
					gameActivity.getVertexBufferObjectManager());
		} else {
			// position size card to the correct space in the players hand
			dealtCardSprite = new Sprite(
					(player.getHands().get(currentHandIndex).getHandScreenPositionX())
							+ (player.getHands().get(currentHandIndex).getCards().size()
									* playerCardDisplacementPositionX),
					playerHandInitialScreenPositionY
							- (player.getHands().get(currentHandIndex).getCards().size()
									* playerCardDisplacementPositionY),
					nextCardTexture, gameActivity.getVertexBufferObjectManager());
		}

		// set the face name
		dealtCardSprite.attachChild(new Text(20, 3, mBlackFontSmall, deck.getRemainingCards().get(0).getValue().getDesc(),
				deck.getRemainingCards().get(0).getValue().getDesc().length(),
				gameActivity.getVertexBufferObjectManager()));

		// set the cards associated sprite
		deck.getRemainingCards().get(0).setSprite(dealtCardSprite);

		// add card object to players hand
		if (Dealer.class.isAssignableFrom(player.getClass())) {
			player.getHands().get(0).getCards().add(deck.getRemainingCards().get(0));
		} else {
			player.getHands().get(currentHandIndex).getCards().add(deck.getRemainingCards().get(0));
			// this.player is the field, because the parameter hides it.
			playerScore.setText("Hand Total: " + this.player.getHands().get(currentHandIndex).getHandCardTotal());
		}

		// add card images to hud
		attachChild(dealtCardSprite);

		// special case when the dealer gets their second card we must hide it
		if (Dealer.class.isAssignableFrom(player.getClass()) && player.getHands().get(0).getCards().size() == 2) {
			// Attached after the card sprite so it is drawn on top of it.
			attachChild(hideDealerCardSprite);
		}

		// remove this card from top of list
		deck.getRemainingCards().remove(0);

		// player has option to split if their initial pair is matching
		// enable splitable hand
		if (!Dealer.class.isAssignableFrom(player.getClass())
				&& player.getHands().get(currentHandIndex).getCards().size() == 2
				&& player.getHands().get(currentHandIndex).getCards().get(0).getValue()
						.getCardValue() == player.getHands().get(currentHandIndex).getCards().get(1).getValue()
								.getCardValue()
				&& player.getHands().size() < 4) {
			// Split needs two cards of equal getCardValue, so different faces with the same value
			// qualify. Fewer than 4 hands limits a round to four.
			enableButtons(splitButton);
		}
	}

	// ---------------------------------------------
	// FUNCTIONS FOR CHECKING FOR GAME STATUS
	// ---------------------------------------------
	private void checkForBlackjack() {
		// The player is checked first, so when both hold 21 the round is a push, not a dealer win.
		if (player.getHands().get(currentHandIndex).getHandCardTotal() == 21) {
			disableButtons(hitButton, standButton, doubleDownButton, splitButton);
			detachChild(hideDealerCardSprite);
			dealerScore.setText("" + dealer.getHands().get(0).getHandCardTotal());
			gameIsLive = false;

			// currentHandIndex is 0 here, so this reads the dealer's only hand.
			if (dealer.getHands().get(currentHandIndex).getHandCardTotal() != 21) {
				// if blackjack is on two card total payout is 3/2
				player.setNumOfChips(
						player.getHands().get(currentHandIndex).getHandBet() * 1.5 + player.getNumOfChips());
				if (player.getInitialBet() > 0)
					playerResult.setText(
							"You Won $" + df.format(player.getHands().get(currentHandIndex).getHandBet() * 1.5));
			} else {
				// tie
				if (player.getInitialBet() > 0)
					playerResult.setText("You Pushed");
			}

			// re-init players chips to $1000
			if (player.getNumOfChips() < fiveChipValue) {
				player.setNumOfChips(oneThousandChipValue);
				updatePlayerInitialBetText(zeroChipValue);
			}

			// Re-caps a carried-over bet to the new chip total, e.g. a bet of 100 with 60 chips
			// left becomes 60.
			updatePlayerInitialBetText(player.getInitialBet());
			playerChips.setText("Chips: $" + df.format(player.getNumOfChips()));

			enableButtons(dealButton);
		}

		else if (dealer.getHands().get(currentHandIndex).getHandCardTotal() == 21) {
			disableButtons(hitButton, standButton, doubleDownButton, splitButton);
			detachChild(hideDealerCardSprite);
			dealerScore.setText("" + dealer.getHands().get(0).getHandCardTotal());
			gameIsLive = false;
			// A dealer blackjack takes the plain hand bet, not 1.5 times it.
			player.setNumOfChips(
					player.getNumOfChips() - player.getHands().get(currentHandIndex).getHandBet());
			if (player.getInitialBet() > 0)
				playerResult.setText("You Lost $" + df.format(player.getHands().get(currentHandIndex).getHandBet()));

			// re-init players chips to $1,000
			if (player.getNumOfChips() < fiveChipValue) {
				player.setNumOfChips(oneThousandChipValue);
				updatePlayerInitialBetText(zeroChipValue);
			}

			updatePlayerInitialBetText(player.getInitialBet());
			playerChips.setText("Chips: $" + df.format(player.getNumOfChips()));

			enableButtons(dealButton);
		}
	}

	/**
	 * A bust on a non-final split hand moves play on to the next hand instead of settling.
	 */
	private void checkForBust() {
		if (player.getHands().get(currentHandIndex).getHandCardTotal() > 21) {
			if (player.getHands().size() == currentHandIndex + 1) {
				disableButtons(hitButton, standButton);
				gameIsLive = false;
				checkForWinner();
			} else {
				currentHandIndex = currentHandIndex + 1;
				dealCard(player);
				enableButtons(hitButton, standButton, doubleDownButton);
			}
		}
	}

	/**
	 * Reveals the dealer card, draws the dealer hand out, then settles every player hand at even
	 * money against the dealer's single hand.
	 */
	private void checkForWinner() {
		disableButtons(hitButton, standButton, doubleDownButton, splitButton);

		detachChild(hideDealerCardSprite);
		dealerScore.setText("" + dealer.getHands().get(0).getHandCardTotal());

		// dealer hits for as long as they are below 17 take care to check for
		// soft 17's
		while (dealer.getHands().get(0).getHandCardTotal() < 17
				|| (dealer.getHands().get(0).isSoft() && dealer.getHands().get(0).getHandCardTotal() == 17)) {
			dealCard(dealer);
			dealerScore.setText("" + dealer.getHands().get(0).getHandCardTotal());
		}

		// check for winner
		double playerResult = 0;
		for (int i = 0; i < player.getHands().size(); i++) {
			// player hasn't busted check for a tie, winner, or loser
			if (player.getHands().get(i).getHandCardTotal() <= 21) {
				// dealer busted
				if (dealer.getHands().get(0).getHandCardTotal() > 21) {
					player.setNumOfChips(player.getNumOfChips() + player.getHands().get(i).getHandBet());
					playerResult += player.getHands().get(i).getHandBet();
				}
				// dealer beat player
				else if (dealer.getHands().get(0).getHandCardTotal() > player.getHands().get(i)
						.getHandCardTotal()) {
					player.setNumOfChips(player.getNumOfChips() - player.getHands().get(i).getHandBet());
					playerResult -= player.getHands().get(i).getHandBet();
				}
				// player beat dealer
				else if (dealer.getHands().get(0).getHandCardTotal() < player.getHands().get(i)
						.getHandCardTotal()) {
					player.setNumOfChips(player.getNumOfChips() + player.getHands().get(i).getHandBet());
					playerResult += player.getHands().get(i).getHandBet();
				}
			}
			// player busted
			else {
				player.setNumOfChips(player.getNumOfChips() - player.getHands().get(i).getHandBet());
				playerResult -= player.getHands().get(i).getHandBet();
			}
		}

		// update user informed player results text object and player chips text object 
		if (playerResult > 0 && player.getInitialBet() > 0) {
			this.playerResult.setText("You Won $" + df.format(playerResult));
		}

		else if (playerResult < 0 && player.getInitialBet() > 0) {
			this.playerResult.setText("You Lost $" + df.format(Math.abs(playerResult)));
		}

		else if (playerResult == 0 && player.getInitialBet() > 0) {
			this.playerResult.setText("You Pushed");
		}

		// re-init players chips to $1,000
		if (player.getNumOfChips() < fiveChipValue) {
			player.setNumOfChips(oneThousandChipValue);
			updatePlayerInitialBetText(zeroChipValue);
		}

		updatePlayerInitialBetText(player.getInitialBet());

		playerChips.setText("Chips: $" + df.format(player.getNumOfChips()));

		enableButtons(dealButton);
	}

	// ---------------------------------------------
	// FUNCTION SPLITS THE USERS HAND
	// ---------------------------------------------
	private void splitCards() {
		// create the player new hand
		player.initNewHand(playerHandInitialScreenPositionX, playerHandInitialScreenPositionY, currentHandIndex,
				player.getInitialBet());

		// move one player card over to the new hand
		player.getHands().get(currentHandIndex + 1).getCards().add(player.getHands().get(currentHandIndex).getCards().get(1));
		// Removed only after being added, so the same Card object with its sprite moves to the new
		// hand.
		player.getHands().get(currentHandIndex).getCards().remove(1);

		// update positions of player card sprites on screen
		for (int i = 0; i < currentHandIndex + 1; i++) {
			for (Card card : player.getHands().get(i).getCards()) {
				card.getSprite().setX(card.getSprite().getX() - playerSplitCardDisplacementPositionX);
			}
			// The hand's x is taken from its shifted first card, so cards dealt later line up with
			// it.
			player.getHands().get(i)
					.setHandScreenPositionX((int) player.getHands().get(i).getCards().get(0).getSprite().getX());
		}
		player.getHands().get(currentHandIndex + 1).getCards().get(0).getSprite().setPosition(
				player.getHands().get(currentHandIndex).getCards().get(0).getSprite().getX()
						+ playerSplitCardDisplacementPositionX,
				player.getHands().get(currentHandIndex).getCards().get(0).getSprite().getY());
		player.getHands().get(currentHandIndex + 1)
				.setHandScreenPositionX((int) player.getHands().get(currentHandIndex + 1).getCards().get(0).getSprite()
						.getX());
	}

	// ---------------------------------------------
	// HELPER FUNCTIONS
	// ---------------------------------------------
	// disable provided buttons
	private void disableButtons(ButtonSprite... buttons) {
		for (ButtonSprite bs : buttons) {
			bs.setEnabled(false);
		}
	}

	// enable provided buttons
	private void enableButtons(ButtonSprite... buttons) {
		for (ButtonSprite bs : buttons) {
			bs.setEnabled(true);
		}
	}

	// detach all current card sprites from either the player or dealer
	private void detachAllCards(Player player) {
		// remove all old cards
		for (int i = 0; i < player.getHands().size(); i++)
			for (int j = 0; j < player.getHands().get(i).getCards().size(); j++)
				detachChild(player.getHands().get(i).getCards().get(j).getSprite());
	}
	
	// let user see what initial bet amount is going into the current round on text object
	private void updatePlayerInitialBetText(double initialBet) {
		// player can't bet more than what he has in chips
		if (initialBet > player.getNumOfChips()) {
			player.setInitialBet(player.getNumOfChips());
		} else {
			player.setInitialBet(initialBet);
		}
		playerBet.setText("Bet: $" + df.format(player.getInitialBet()));
	}
}
