/*
 * Keeps one shared static counter per real-array operation, built with capacity _Dim and named as
 * in Double1dTimeCost. Besides the elementwise operations, there are separate counters for vector
 * and matrix dot products and the outer product. Single-counter methods hand their work to the
 * Double1dPara given. ReSet, Double1dGetALL and Double1dNcOutputALL loop over list, so a counter
 * added above must also be added to list for those three to see it.
 */
package alvolio.ia.numeric;

import java.io.IOException;

public class Double1dNumCount 
{
	static final int _Dim = 1000;
	
	public static Double1dPara Add1       = new Double1dPara( _Dim, "Add1");
	public static Double1dPara Add2       = new Double1dPara( _Dim, "Add2");
	public static Double1dPara Sub1       = new Double1dPara( _Dim, "Sub1");
	public static Double1dPara Sub2       = new Double1dPara( _Dim, "Sub2");
	public static Double1dPara Mul1       = new Double1dPara( _Dim, "Mul1");
	public static Double1dPara Mul2       = new Double1dPara( _Dim, "Mul2");
	public static Double1dPara Div1       = new Double1dPara( _Dim, "Div1");
	public static Double1dPara Div2       = new Double1dPara( _Dim, "Div2");
	public static Double1dPara DotProduct1= new Double1dPara( _Dim, "DotProduct1");
	public static Double1dPara DotProduct2= new Double1dPara( _Dim, "DotProduct2");
	public static Double1dPara OutProduct = new Double1dPara( _Dim, "OutProduct");
	public static Double1dPara Pow        = new Double1dPara( _Dim, "Pow");
	public static Double1dPara Neg        = new Double1dPara( _Dim, "Neg");
	public static Double1dPara Mod        = new Double1dPara( _Dim, "Mod");
	public static Double1dPara Abs        = new Double1dPara( _Dim, "Abs");
	
	/**
	 * This order decides the order in which the bulk methods reset, query and write the counters.
	 */
	public static Double1dPara[]	list = { Add1, Add2, Sub1, Sub2, Mul1, Mul2, Div1, Div2, 
		                                   DotProduct1, DotProduct2, OutProduct, 
		                                   Pow, Neg, Mod, Abs  };
	
	
	
	public static void ReSet()
	{
		for( Double1dPara Ops : list )
			Ops.ReSet();
	}
	
	
	public static void Double1dGetALL()
	{
		for( Double1dPara Ops : list)
			Ops.GetCount();
	}
	
	/**
	 * Every counter writes to a file named by its own _para, under the shared Path prefix.
	 */
	public static void Double1dNcOutputALL(String Path) throws IOException
	{
		for( Double1dPara Ops : list)
			Ops.NcOutput(Ops._para, Path);
	}
	
	public static void Double1dCount(Double1dPara Ops)
	{
		Ops.NumCount();
	}
		
	public static long Double1dGetCount(Double1dPara Ops)
	{
		return Ops.GetCount();	
	}
	
	public static void Double1dDtlCount(Double1dPara Ops, int len)
	{
		Ops.DtlCount(len);
	}
	
	public static long[][] Double1dGetDtl(Double1dPara Ops)
	{
		return Ops.GetDtl();	
	}
	
	
	public static void Double1dNcOutput(Double1dPara Ops, String Path) throws IOException
	{
		Ops.NcOutput(Ops._para, Path);
	}
	
	public static long[][] Double1dNcInput(Double1dPara Ops, String Path) throws IOException
	{                                                                 
		return Ops.NcInput(Ops._para, Path);
	}
	
	/**
	 * Builds an array indexed by length from a detail table, with lengths in row 0 and counts in
	 * row 1. The size comes from the last entry of row 0, so that entry must be the largest length
	 * or a later store goes out of bounds. An empty row 0 throws at nums-1.
	 */
	public static long[] Double1dGetDim( long[][] dtl )
	{
		int nums = dtl[0].length;
		int dm   = (int) dtl[0][nums-1];
		long[] Dim = new long[dm + 1];
		// Example: {{2, 5}, {4, 9}} gives {0, 0, 4, 0, 0, 9}. Lengths not present stay 0, and a
		// duplicated length keeps the count read last.
		for( int i = 0; i < nums; i++ )
		{
			dm = (int) dtl[0][i];
			Dim[dm]= dtl[1][i];
		}
		return Dim; 
	}
	
	
}
