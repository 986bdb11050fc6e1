package com.RenveRex.PenguinParade;

class c_MyApp extends c_App implements c_IOnHttpRequestComplete {
	float m_J_R = 0.0F;

	float m_J_G = 0.0F;

	float m_J_B = 0.0F;

	float m_scrx = 0.0F;

	float m_scry = 0.0F;

	int m_MostParticles = 250;

	// Ten floats per particle: type, x, y, dx, dy, rotation, spin, alpha, ink, frame/value
	float[] m_Part = new float[5100];

	public final int p_DoParticles(float distribution) {
		int t_i = 0;
		p_ResetDraw();
		// Inclusive bound visits 251 particles, up to index 2509, which fits the 5100-float array.
		// A type of 0 marks a free slot.
		for (t_i = 0; t_i <= m_MostParticles; t_i = t_i + 1) {
			if (m_Part[t_i * 10 + 0] > 0) {
				m_Part[t_i * 10 + 1] = m_Part[t_i * 10 + 1] + m_Part[t_i * 10 + 3];
				m_Part[t_i * 10 + 2] = m_Part[t_i * 10 + 2] + m_Part[t_i * 10 + 4];
				m_Part[t_i * 10 + 5] = m_Part[t_i * 10 + 5] + m_Part[t_i * 10 + 6];
				p_SetRot(m_Part[t_i * 10 + 5]);
				if (m_Part[t_i * 10 + 0] == 99) {
					p_SetRot(0.0f);
				}
				if (m_Part[t_i * 10 + 0] == 2) {
					m_Part[t_i * 10 + 3] = m_Part[t_i * 10 + 3] * 0.95f;
					m_Part[t_i * 10 + 4] = m_Part[t_i * 10 + 4] + 0.2f;
				}
				if (m_Part[t_i * 10 + 0] == 3) {
					m_Part[t_i * 10 + 3] = m_Part[t_i * 10 + 3] * 0.98f;
					m_Part[t_i * 10 + 4] = m_Part[t_i * 10 + 4] + 0.2f;
					// Type 3 compares y against slot 5, so once y passes that value dy is reset
					// upward to between -3 and -1.
					if (m_Part[t_i * 10 + 2] > m_Part[t_i * 10 + 5]) {
						m_Part[t_i * 10 + 4] = bb_random.g_Rnd2(-3.0f, -1.0f);
					}
				}
				p_Alpha(m_Part[t_i * 10 + 7]);
				// Only the drawn alpha is capped. An alpha of 1.5 stays opaque for 50 frames at
				// the usual fade.
				if (m_Part[t_i * 10 + 7] > 1) {
					p_Alpha(1.0f);
				}
				p_SetSize(distribution, -3717.0f);
				m_J_R = 255.0f;
				m_J_G = 255.0f;
				m_J_B = 255.0f;
				p_Ink((int)m_Part[t_i * 10 + 8], 1.0f);
				// Types 50-59 draw frame type-50+16 of image 2 unrotated at full size, e.g. type
				// 53 draws frame 19.
				if (m_Part[t_i * 10 + 0] > 49 && m_Part[t_i * 10 + 0] < 60) {
					p_SetRot(0.0f);
					p_SetSize(1.0f, -3717.0f);
					p_SetCol(255.0f, 255.0f, 255.0f, -3717.0f);
					p_DrawImg((int)(2), m_Part[t_i * 10 + 1] - m_scrx, m_Part[t_i * 10 + 2] - m_scry, m_Part[t_i * 10 + 0] - 50 + 16.0f);
				}
				if (m_Part[t_i * 10 + 0] > 0 && m_Part[t_i * 10 + 0] < 10) {
					p_DrawImg((int)(96), m_Part[t_i * 10 + 1] - m_scrx, m_Part[t_i * 10 + 2] - m_scry, m_Part[t_i * 10 + 9]);
				}
				if (m_Part[t_i * 10 + 0] == 16) {
					p_Ink((int)m_Part[t_i * 10 + 8], 1.0f);
					// Snaps to the 16-pixel grid, so screen x 37 draws at 32.
					p_Rect((float)Math.floor((m_Part[t_i * 10 + 1] - m_scrx) / 16.0f) * 16.0f, (float)Math.floor((m_Part[t_i * 10 + 2] - m_scry) / 16.0f) * 16.0f, 16.0f, 16.0f);
				}
				if (m_Part[t_i * 10 + 0] == 99) {
					p_Text(m_Part[t_i * 10 + 1] - m_scrx, m_Part[t_i * 10 + 2] - m_scry, String.valueOf((int)m_Part[t_i * 10 + 9]), 1.0f, 1.0f, (int)0);
				}
				if (m_Part[t_i * 10 + 0] != 4) {
					m_Part[t_i * 10 + 7] = m_Part[t_i * 10 + 7] - 0.01f;
				}
				// Type 16 takes both decrements, 0.013 per frame, while type 4 fades only 0.003.
				if (m_Part[t_i * 10 + 0] == 4 || m_Part[t_i * 10 + 0] == 16) {
					m_Part[t_i * 10 + 7] = m_Part[t_i * 10 + 7] - 0.003f;
				}
				if (m_Part[t_i * 10 + 7] < 0) {
					m_Part[t_i * 10 + 0] = 0;
				}
			}
		}
		p_ResetDraw();
		return 0;
	}

}
