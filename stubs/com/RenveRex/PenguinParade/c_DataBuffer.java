// Stands in for the engine's runtime: the data buffer type that m_BankFile is declared with.
package com.RenveRex.PenguinParade;

class c_DataBuffer
{
}
