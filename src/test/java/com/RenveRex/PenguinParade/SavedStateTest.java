/*
 * Tests the saved state: settings, badges and level records are written through p_Save, and a
 * fresh start() reads them back. The state is a text file of fields joined by '|'. The settings,
 * the badges and each level's records are kept in blocks, each closed by a checksum field. A block
 * whose checksum no longer matches is reset to its defaults, while the other blocks still load.
 */
package com.RenveRex.PenguinParade;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;

class SavedStateTest extends GameTestBase
{
	Path state(){
		return dir.resolve("state.txt");
	}

	void saveSome(){
		start();
		app.m_Set[5]=3;
		app.m_Badge[35]=true;
		app.m_High[20]=7;
		app.m_High[170]=6;
		app.p_Save();
	}

	@Test
	void settingsBadgesAndRecordsSurviveASaveAndALoad(){
		saveSome();
		start();
		assertEquals(3,app.m_Set[5]);
		assertTrue(app.m_Badge[35]);
		assertFalse(app.m_Badge[34]);
		assertEquals(7,app.m_High[20]);
		assertEquals(6,app.m_High[170]);
		// The menu opens on the level after the last one with a record.
		assertEquals(3,app.m_MenuSelect);
	}

	// Replaces field t_index of the saved state.
	void corrupt(int t_index) throws Exception{
		// The limit of -1 keeps any trailing empty fields, so the file is joined back unchanged
		// except for the one field raised by 1.
		String[] t_bits=Files.readString(state()).split("\\|",-1);
		t_bits[t_index]=String.valueOf(Integer.parseInt(t_bits[t_index])+1);
		Files.writeString(state(),String.join("|",t_bits));
	}

	@Test
	void aBlockWithAWrongChecksumFallsBackToItsDefaults() throws Exception{
		saveSome();
		// Field 25 belongs to the settings block, so only m_Set[5] falls back to 1; field 34
		// belongs to the badge block, so only the badge is lost.
		corrupt(25);
		start();
		assertEquals(1,app.m_Set[5]);
		assertTrue(app.m_Badge[35]);
		assertEquals(7,app.m_High[20]);

		saveSome();
		corrupt(34);
		start();
		assertEquals(3,app.m_Set[5]);
		assertFalse(app.m_Badge[35]);
		assertEquals(7,app.m_High[20]);

		// Level 3's record block runs from field 77 to its checksum at 97.
		saveSome();
		corrupt(97);
		start();
		assertEquals(3,app.m_Set[5]);
		// Both records lie in level 3's block, so with it reset there is no record left and the
		// menu opens on entry 0.
		assertEquals(0,app.m_High[20]);
		assertEquals(0,app.m_High[170]);
		assertEquals(0,app.m_MenuSelect);
	}

	@Test
	void suspendingALevelPausesAndSavesAndResumingKeepsThePause() throws Exception{
		start();
		startLevel(1);
		// Suspending pauses the level, slows the update rate to 5 and writes the state file;
		// resuming restores the rate of 60 but leaves the game paused.
		app.p_OnSuspend();
		assertEquals(1,app.m_Paused);
		assertEquals(5,bb_app.g_updateRate);
		assertTrue(Files.exists(state()));
		app.p_OnResume();
		assertEquals(1,app.m_Paused);
		assertEquals(60,bb_app.g_updateRate);
		frames(5);
		assertEquals(1,app.m_Paused);
		assertEquals(10,app.m_GameMode);
	}
}
