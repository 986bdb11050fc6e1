/*
 * Plays level 1 and some other levels frame by frame and reads the game's flat arrays to check
 * penguins entering, walking, turning, picking things up, using skills, reaching home, falling and
 * running out of time. It also checks how records are kept when a level ends and how the level
 * data decodes. m_obj holds 20 floats for each of 50 penguin slots, and a slot is live while its
 * first float is non-zero. m_grid holds 10 floats for each cell of rows 50 cells wide, and most
 * tests change tiles just after startLevel so the game sees the changed layout.
 */
package com.RenveRex.PenguinParade;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import org.junit.jupiter.api.Test;

class LevelTest extends GameTestBase
{
	// The first penguin takes the highest free slot.
	static final int FIRST=49*20;

	void setTile(int t_x,int t_y,int t_tile){
		// Cell (x,y) starts at float (y*50+x)*10; for example (18,13) gives (650+18)*10 = 6680,
		// and only its first float, the tile, is set here.
		app.m_grid[(t_y*50+t_x)*10]=t_tile;
	}

	// Level 1 with the gap in its floor filled, so that walking alone reaches the exit.
	void startFlatLevel1(){
		start();
		startLevel(1);
		// Filling columns 18 to 21 of row 13 closes the floor gap, so the penguins need no skills
		// to reach home.
		for(int t_x=18;t_x<=21;t_x++){
			setTile(t_x,13,1);
		}
	}

	void runUntilEnd(int t_limit){
		for(int t_i=0;t_i<t_limit && app.m_EndofGame==0;t_i++){
			frame();
		}
	}

	int penguinsIn(int t_state){
		int t_count=0;
		for(int t_n=0;t_n<50;t_n++){
			// A slot counts only when it is live and field 9 holds the given state.
			if(app.m_obj[t_n*20]!=0.0f && app.m_obj[t_n*20+9]==t_state){
				t_count++;
			}
		}
		return t_count;
	}

	@Test
	void penguinsEnterOneAfterAnotherAndWalk(){
		start();
		startLevel(1);
		// Right after the level starts, all ten penguins wait in state 9, and the first one stands
		// at x 4.
		assertEquals(10,penguinsIn(9));
		assertEquals(4.0f,app.m_obj[FIRST+1]);
		frames(120);
		assertEquals(0.0f,app.m_obj[FIRST+9]);
		// Field 1 plus field 3 gives the position along the row, so a total above 4.5 shows that
		// the penguin has walked on from 4.
		assertTrue(app.m_obj[FIRST+1]+app.m_obj[FIRST+3]>4.5f);
		assertEquals(12.0f,app.m_obj[FIRST+2]);
		// After 120 frames one more penguin has come in, leaving 9 waiting, and after 340 frames
		// two have come in.
		assertEquals(9,penguinsIn(9));
		frames(220);
		assertEquals(8,penguinsIn(9));
	}

	@Test
	void penguinsTurnAtAWallAndAtEachOther(){
		start();
		startLevel(1);
		// A solid tile at column 8, row 12 blocks the path, so the first penguin ends up facing -1
		// to the left of it.
		setTile(8,12,1);
		frames(200);
		assertEquals(-1.0f,app.m_obj[FIRST+5]);
		assertTrue(app.m_obj[FIRST+1]<8.0f);
		// The second penguin comes the other way, and the two turn each other round.
		frames(110);
		assertEquals(1.0f,app.m_obj[FIRST+5]);
		assertEquals(-1.0f,app.m_obj[FIRST-20+5]);
	}

	@Test
	void pickUpsAddThreeToTheirCounterAndFAddsAPenguin(){
		start();
		startLevel(1);
		// Tile 51 raises counter m_plr[51] by 3 when picked up, and tile 55 adds an eleventh live
		// penguin; both cells are emptied once taken.
		setTile(7,12,51);
		setTile(9,12,55);
		assertEquals(0.0f,app.m_plr[51]);
		frames(300);
		assertEquals(3.0f,app.m_plr[51]);
		assertEquals(0.0f,app.m_grid[(12*50+7)*10]);
		assertEquals(0.0f,app.m_grid[(12*50+9)*10]);
		int t_live=0;
		for(int t_n=0;t_n<50;t_n++){
			if(app.m_obj[t_n*20]!=0.0f){
				t_live++;
			}
		}
		assertEquals(11,t_live);
	}

	@Test
	void fireUsesTheChosenSkillOnTheSelectedPenguin(){
		start();
		startLevel(1);
		frames(100);
		// m_plr[1] holds the selected slot, which is 49, the first penguin.
		assertEquals(49.0f,app.m_plr[1]);
		// U (85) chooses skill 4, O (79) sets the choice back to 0, and Z (90) held for one frame
		// puts the skill's state 50 on the selected penguin and lowers its counter from 10 to 9.
		press(85);
		assertEquals(4.0f,app.m_plr[2]);
		press(79);
		assertEquals(0.0f,app.m_plr[2]);
		assertEquals(10.0f,app.m_plr[50]);
		bb_input.g_keyDown[90]=1;
		frame();
		bb_input.g_keyDown[90]=0;
		assertEquals(50.0f,app.m_obj[FIRST+9]);
		assertEquals(9.0f,app.m_plr[50]);
		frames(2);
		assertTrue(app.m_obj[FIRST+4]<0.0f);
	}

	@Test
	void aHudClickChoosesAndQueuesASkillAndAHeldArrowSelectsTheNextPenguin(){
		start();
		startLevel(1);
		frames(300);
		// Button 2 of the five along the bottom ignores a click while its counter is empty.
		click(240.0f,300.0f);
		assertEquals(0.0f,app.m_plr[2]);
		app.m_plr[52]=3.0f;
		click(240.0f,300.0f);
		assertEquals(2.0f,app.m_plr[2]);
		assertEquals(52.0f,app.m_obj[FIRST+9]);
		assertEquals(2.0f,app.m_plr[52]);
		// Holding A (65) for four frames moves the selection from slot 49 to slot 48.
		bb_input.g_keyDown[65]=1;
		frames(4);
		bb_input.g_keyDown[65]=0;
		assertEquals(48.0f,app.m_plr[1]);
	}

	@Test
	void aLevelWhosePenguinsAllGetHomeIsCompleteAndItsRecordsAreKept() throws Exception{
		startFlatLevel1();
		// The cap of 6000 frames only stops the loop if the level never ends.
		runUntilEnd(6000);
		assertEquals(1,app.m_EndReason);
		for(int t_i=0;t_i<200 && app.m_GameMode!=1;t_i++){
			frame();
		}
		assertEquals(1,app.m_GameMode);
		// The records for level 1 start at index 150, 10 indices below level 3's 170 used further
		// down.
		assertEquals(10,app.m_High[150]);
		assertEquals(10,app.m_High[151]);
		assertEquals(1,app.m_MenuSelect);
		// The saved state now begins with six fields, and the sixth is the sound setting of 1.
		assertTrue(Files.readString(dir.resolve("state.txt")).startsWith("0|0|0|0|0|1|"));
		frames(40);
		startLevel(2);
		// Level 2 starts with its counters fresh: 10 uses in m_plr[50] and none picked up in
		// m_plr[51].
		assertEquals(2,app.m_GameType);
		assertEquals(10.0f,app.m_plr[50]);
		assertEquals(0.0f,app.m_plr[51]);
	}

	@Test
	void aPenguinFallingBelowTheGridEndsTheLevelAsDead(){
		start();
		startLevel(1);
		// Clearing column 8 in rows 13 and 14 opens a hole, so the first penguin falls below the
		// grid; the level ends with reason 9, no record is stored and the menu stays on entry 0.
		setTile(8,13,0);
		setTile(8,14,0);
		runUntilEnd(400);
		assertEquals(9,app.m_EndReason);
		frames(200);
		assertEquals(1,app.m_GameMode);
		assertEquals(0,app.m_High[150]);
		assertEquals(0,app.m_MenuSelect);
	}

	@Test
	void theClockRunningOutEndsTheLevel(){
		start();
		startLevel(1);
		float t_clock=app.m_plr[30];
		// K runs five passes a frame.
		bb_input.g_keyDown[75]=1;
		frame();
		bb_input.g_keyDown[75]=0;
		assertEquals(t_clock-5.0f,app.m_plr[30]);
		app.m_plr[30]=30.0f;
		frames(100);
		assertEquals(1,app.m_EndofGame);
		assertEquals(8,app.m_EndReason);
	}

	@Test
	void recordsKeepTheBestAndIgnoreADeathOrAQuit(){
		start();
		// Setting GameMode 2 by hand runs the end-of-level step for level 3 without playing it;
		// slot 0 alone is in state 8, so the record of 5 at index 170 stays, while 7 beats the 4
		// at index 171.
		app.m_GameType=3;
		app.m_High[170]=5;
		app.m_High[171]=4;
		app.m_obj[9]=8.0f;
		app.m_plr[50]=7.0f;
		app.m_EndReason=1;
		app.m_GameMode=2;
		frame();
		assertEquals(5,app.m_High[170]);
		assertEquals(7,app.m_High[171]);
		assertEquals(1,app.m_MenuSelect);
		app.m_obj[29]=8.0f;
		app.m_obj[49]=8.0f;
		app.m_plr[50]=9.0f;
		// With reasons 9 (dead) and -1 (quit), more penguins home and a count of 9 still change
		// neither record nor the menu entry.
		for(int t_reason : new int[]{9,-1}){
			app.m_EndReason=t_reason;
			app.m_GameMode=2;
			frame();
			assertEquals(5,app.m_High[170]);
			assertEquals(7,app.m_High[171]);
			assertEquals(1,app.m_MenuSelect);
		}
	}

	@Test
	void everyLevelDecodesToAGridWithOneEntranceAndOneExit(){
		start();
		for(int t_level=1;t_level<=15;t_level++){
			// Each level's data, after p_JuNKrunch, has 402 characters.
			assertEquals(402,app.p_JuNKrunch(app.p_GetLevDat(t_level)).length(),"level "+t_level);
			app.p_GetLev(t_level);
			int t_s=0;
			int t_x=0;
			// The scan covers columns 1 to 28 and rows 1 to 14, and expects exactly one tile 9 and
			// one tile 10 there.
			for(int t_cx=1;t_cx<=28;t_cx++){
				for(int t_cy=1;t_cy<=14;t_cy++){
					float t_tile=app.m_grid[(t_cy*50+t_cx)*10];
					t_s+=t_tile==9.0f ? 1 : 0;
					t_x+=t_tile==10.0f ? 1 : 0;
				}
			}
			assertEquals(1,t_s,"level "+t_level);
			assertEquals(1,t_x,"level "+t_level);
			// m_plr[496..499] hold the x and y of the tile 9 and the tile 10, so those cells must
			// hold 9 and 10.
			assertEquals(9.0f,app.m_grid[(int)((app.m_plr[497]*50+app.m_plr[496])*10)]);
			assertEquals(10.0f,app.m_grid[(int)((app.m_plr[499]*50+app.m_plr[498])*10)]);
		}
	}
}
