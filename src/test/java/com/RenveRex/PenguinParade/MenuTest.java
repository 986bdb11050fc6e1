/*
 * Tests the main menu by driving frames from the first menu screen: keys and touches move the
 * selection and start a level, and the side buttons open options, badges and credits. It also
 * covers the Ouya key mapping and the quit prompt. A quit shows up as the RuntimeException that
 * error("") throws in bb_std_lang. The 40 frames after start() let the menu settle before any
 * input is given.
 */
package com.RenveRex.PenguinParade;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class MenuTest extends GameTestBase
{
	@Test
	void fireOnTheSelectedEntryStartsThatLevelWithTenPenguins(){
		start();
		frames(40);
		// Down (40) moves to entry 1, and fire (32) then starts that entry as game type 2 with
		// m_plr[490] set to 10 penguins.
		press(40);
		assertEquals(1,app.m_MenuSelect);
		press(32);
		frames(2);
		assertEquals(10,app.m_GameMode);
		assertEquals(2,app.m_GameType);
		assertEquals(10.0f,app.m_plr[490]);
	}

	@Test
	void selectionStopsAtBothEndsOfTheList(){
		start();
		frames(40);
		press(38);
		assertEquals(0,app.m_MenuSelect);
		// Up (38) on entry 0 leaves both the selection and the scroll target where they are.
		assertEquals(0.0f,app.m_MenuScrollAim,0.0f);
		for(int t_i=0;t_i<20;t_i++){
			press(40);
		}
		// Twenty presses of Down stop at entry 14, the last of 15; the target of -448 is 14
		// entries times -32.
		assertEquals(14,app.m_MenuSelect);
		assertEquals(-448.0f,app.m_MenuScrollAim);
		frames(60);
		// The scroll eases toward its target, so it is only checked to within one pixel after 60
		// frames.
		assertEquals(-448.0f,app.m_MenuScroll,1.0f);
	}

	@Test
	void aTouchSelectsAnEntryAndASecondTouchStartsIt(){
		start();
		frames(40);
		// Entry 1 sits at y 192 while the scroll is 0; after it is selected the list scrolls up
		// 32, so the second touch at 160 finds the same entry and starts it.
		click(240.0f,192.0f);
		assertEquals(1,app.m_MenuSelect);
		assertEquals(1,app.m_GameMode);
		frames(60);
		click(240.0f,160.0f);
		assertEquals(10,app.m_GameMode);
		assertEquals(2,app.m_GameType);
	}

	@Test
	void buttonsOpenOptionsBadgesAndCredits(){
		start();
		frames(40);
		click(32.0f,288.0f);
		assertEquals(1,app.m_OptionsOn);
		app.m_OptionsOn=0;
		frames(40);

		// The badge button is at x 392 and the credits button at x 448, both on the row at y 288
		// where options sits at x 32.
		click(392.0f,288.0f);
		assertEquals(1,app.m_BadgesOn);
		frames(60);
		// The badge panel slides in to 340 over the 60 frames, and D (68) moves the badge
		// selection to 1.
		assertEquals(340.0f,app.m_BadgesIn);
		press(68);
		assertEquals(1,app.m_BadgeSel);
		press(27);
		assertEquals(0,app.m_BadgesOn);
		assertEquals(1,app.m_GameMode);
		frames(60);
		assertEquals(0.0f,app.m_BadgesIn);

		click(448.0f,288.0f);
		assertEquals(1,app.m_CreditsOn);
		frames(10);
		assertTrue(app.m_credscrA>0.0f);
		press(27);
		assertEquals(0,app.m_CreditsOn);
		assertEquals(1,app.m_GameMode);
	}

	@Test
	void onAnOuyaBuildKeysOpenBadgesCreditsAndTheOptionsWithOverscanAndQuit(){
		bb_.g_isOuya=1;
		start();
		frames(40);
		// On an Ouya build L (76) toggles badges, K (75) toggles credits and I (73) opens the
		// options.
		press(76);
		assertEquals(1,app.m_BadgesOn);
		press(76);
		assertEquals(0,app.m_BadgesOn);
		press(75);
		assertEquals(1,app.m_CreditsOn);
		press(75);
		assertEquals(0,app.m_CreditsOn);
		press(73);
		assertEquals(1,app.m_OptionsOn);
		frames(30);
		// U (85) sets the overscan setting to 48, and g_overscan takes the same value.
		press(85);
		assertEquals(48,app.m_Set[14]);
		assertEquals(48.0f,bb_.g_overscan);
		press(40);
		press(40);
		assertEquals(2,app.m_OptionsSelect);
		// Fire on options row 2 ends the game through error(""), so the frame throws with an empty
		// message.
		bb_input.g_keyDown[32]=1;
		RuntimeException t_quit=assertThrows(RuntimeException.class,this::frame);
		assertEquals("",t_quit.getMessage());
	}

	@Test
	void backAsksWhetherToQuit(){
		start();
		frames(40);
		// Escape (27) opens the quit prompt as GameMode 4; J (74) goes back to the menu, and K
		// (75) quits.
		press(27);
		assertEquals(4,app.m_GameMode);
		press(74);
		assertEquals(1,app.m_GameMode);
		press(27);
		assertEquals(4,app.m_GameMode);
		bb_input.g_keyDown[75]=1;
		RuntimeException t_quit=assertThrows(RuntimeException.class,this::frame);
		assertEquals("",t_quit.getMessage());
	}
}
