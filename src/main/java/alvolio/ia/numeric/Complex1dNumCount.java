/*
 * Keeps one shared static counter per complex-array operation, built with capacity _Dim and
 * labelled with the operation names that Complex1dTimeCost times. The counting, querying and file
 * I/O methods hand their work to these counters. ReSet, Complex1dGetALL and Complex1dNcOutputALL
 * act only on the counters in list, so an operation left out of list is skipped by all three.
 */
package alvolio.ia.numeric;

import java.io.IOException;

public class Complex1dNumCount 
{
	static final int _Dim = 1000;
	
	public static Complex1dPara Add1     = new Complex1dPara( _Dim, "Add1");
	public static Complex1dPara Add2     = new Complex1dPara( _Dim, "Add2");
	public static Complex1dPara Sub1     = new Complex1dPara( _Dim, "Sub1");
	public static Complex1dPara Sub2     = new Complex1dPara( _Dim, "Sub2");
	public static Complex1dPara Mul1     = new Complex1dPara( _Dim, "Mul1");
	public static Complex1dPara Mul2     = new Complex1dPara( _Dim, "Mul2");
	public static Complex1dPara Div1     = new Complex1dPara( _Dim, "Div1");
	public static Complex1dPara Div2     = new Complex1dPara( _Dim, "Div2");
	public static Complex1dPara Pow      = new Complex1dPara( _Dim, "Pow");
	public static Complex1dPara Neg      = new Complex1dPara( _Dim, "Neg");
	public static Complex1dPara Mod      = new Complex1dPara( _Dim, "Mod");
	public static Complex1dPara Abs      = new Complex1dPara( _Dim, "Abs");
	
	/**
	 * The bulk methods visit counters in this order, which also sets the order of their file
	 * writes.
	 */
	public static Complex1dPara[]	list = { Add1, Add2, Sub1, Sub2, Mul1, Mul2, Div1, Div2,
		                                   	 Pow, Neg, Mod, Abs  };
	
	
	
	public static void ReSet()
	{
		for( Complex1dPara Ops : list )
			Ops.ReSet();
	}
	
	
	public static void Complex1dGetALL()
	{
		for( Complex1dPara Ops : list)
			Ops.GetCount();
	}
	
	/**
	 * Each counter is written with its own _para field as the name, under the same Path prefix.
	 */
	public static void Complex1dNcOutputALL(String Path) throws IOException
	{
		for( Complex1dPara Ops : list)
			Ops.NcOutput(Ops._para, Path);
	}
	
	public static void Complex1dCount(Complex1dPara Ops)
	{
		Ops.NumCount();
	}
		
	public static long Complex1dGetCount(Complex1dPara Ops)
	{
		return Ops.GetCount();	
	}
	
	public static void Complex1dDtlCount(Complex1dPara Ops, int len)
	{
		Ops.DtlCount(len);
	}
	
	public static long[][] Complex1dGetDtl(Complex1dPara Ops)
	{
		return Ops.GetDtl();	
	}
	
	
	public static void Complex1dNcOutput(Complex1dPara Ops, String Path) throws IOException
	{
		Ops.NcOutput(Ops._para, Path);
	}
	
	public static long[][] Complex1dNcInput(Complex1dPara Ops, String Path) throws IOException
	{                                                                 
		return Ops.NcInput(Ops._para, Path);
	}
	
	/**
	 * Row 0 of dtl holds lengths and row 1 the matching counts. The result is sized from the last
	 * length, so row 0 must end with its largest value. An empty row 0 throws on nums-1.
	 */
	public static long[] Complex1dGetDim( long[][] dtl )
	{
		int nums = dtl[0].length;
		int dm   = (int) dtl[0][nums-1];
		long[] Dim = new long[dm + 1];
		// Example: dtl = {{3, 7}, {5, 2}} gives an array of size 8 with Dim[3] = 5, Dim[7] = 2 and
		// zeros elsewhere. If a length repeats, the count read last is the one kept.
		for( int i = 0; i < nums; i++ )
		{
			dm = (int) dtl[0][i];
			Dim[dm]= dtl[1][i];
		}
		return Dim; 
	}
	
}
