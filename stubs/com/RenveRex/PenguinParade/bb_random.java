// Stands in for the engine's runtime: the random module. Its whole state is g_Seed, so one seed
// always gives the same sequence.
package com.RenveRex.PenguinParade;

class bb_random
{
	static int g_Seed=1234;

	// A value from t_low up to but not including t_high.
	public static float g_Rnd2(float t_low,float t_high){
		g_Seed=g_Seed*1103515245+12345;
		double t_unit=(g_Seed>>>8)/16777216.0;
		return (float)(t_low+(t_high-t_low)*t_unit);
	}
}
