/*
 * Checks the loader from p_OnCreate onward, one frame per step, until m_J_Loader returns to 0. It
 * expects 17 steps and the main menu, a retina factor of 2 on the 960 by 640 device, and the
 * listed images loaded, with m_imgd holding 3 values for each image.
 */
package com.RenveRex.PenguinParade;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StartTest extends GameTestBase
{
	@Test
	void loaderRunsItsStepsAndEndsOnTheMainMenu(){
		bb_.bbMain();
		app=(c_MyApp)bb_app.g_app;
		app.p_OnCreate();
		assertEquals(1,app.m_J_Loader);
		int t_steps=0;
		while(app.m_J_Loader>0){
			frame();
			t_steps++;
		}
		// A change in the number of loader steps changes this count of 17.
		assertEquals(17,t_steps);
		assertEquals(1,app.m_GameMode);
		assertEquals(2,app.m_J_Retina);
		for(int t_i : new int[]{1,2,80,85,86,90,93,94,95,96,97,98,99}){
			assertNotNull(app.m_img[t_i],"image "+t_i);
		}
		// Image 90 starts at index 270 and image 97 at index 291, 3 entries per image.
		assertEquals(7,app.m_imgd[90*3]);
		assertEquals(64,app.m_imgd[97*3]);
	}
}
