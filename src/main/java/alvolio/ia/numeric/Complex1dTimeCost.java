/*
 * Estimates the total run time of one complex-array operation from a binary file of (length,
 * count) pairs. TcInput reads the file into two rows, lengths and counts. TimeCost then asks
 * TimeCal for a fresh average time at each length and sums time times count. TimeCal builds random
 * operands with GenerateArray and GenerateSingle, and times only the operation call itself.
 */
package alvolio.ia.numeric;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class Complex1dTimeCost 
{
	
	/**
	 * Example: rows {{10, 20}, {3, 4}} give TimeCal(Ops, 10)*3 + TimeCal(Ops, 20)*4 seconds. Every
	 * length is re-measured on each call, so repeated calls return slightly different totals.
	 */
	public static double TimeCost( String Ops,  String Path) throws IOException
	{
		long[][] numCount = TcInput( Ops,  Path);
		
		int row = numCount.length;
		if( row != 2 ) 
			throw new IllegalArgumentException("the lead dimension unmatched");
		
		int col = numCount[0].length;
		double AllTime = 0;
	
		for( int i = 0; i < col; i++)
		{
			// Lengths and counts are stored as long and narrowed to int here, so values beyond the
			// int range wrap.
			int len   = (int) numCount[0][i];
			int nums  = (int) numCount[1][i];
			
			AllTime  += TimeCal(Ops, len)*nums; 
		}
				
		return AllTime;
	}
	
	/**
	 * Returns the mean time in seconds of 100 runs at the given length. Operands are rebuilt
	 * before each run and outside the timed window, so data creation never enters the average.
	 * Example: 100 runs totalling 0.02 s return 0.0002. An unknown name throws before any timing.
	 */
	public static double TimeCal(String Ops, int len )
	{
		double timeused = 0.0;
		double timeBegin= 0.0, timeEnd = 0.0;
		
		int its = 100;
		
		if("Add1".equals(Ops)   )
		{
			for(int i=0; i < its; i++)
			{
				Complex1d X = GenerateArray( len );
				Complex   y = GenerateSingle();
				// The timer starts after the operands exist, so only the operation call is
				// measured.
				timeBegin = System.nanoTime();
				X.add(y);
				// nanoTime differences are divided by 1e9 so that timeused accumulates seconds.
				timeEnd = (System.nanoTime()-timeBegin)/1e9;
				timeused += timeEnd;
			}	
		}
		else if( "Add2".equals(Ops)   )
		{
			for(int i=0; i < its; i++)
			{
				Complex1d X = GenerateArray( len );
				Complex1d Y = GenerateArray( len );
				timeBegin = System.nanoTime();
				X.add(Y);
				timeEnd = (System.nanoTime()-timeBegin)/1e9;
				timeused += timeEnd;
			}	
		}
		else if("Sub1".equals(Ops)   ) 
		{
			for(int i=0; i < its; i++)
			{
				Complex1d X = GenerateArray( len );
				Complex   y = GenerateSingle();
				timeBegin = System.nanoTime();
				X.subtract(y);
				timeEnd = (System.nanoTime()-timeBegin)/1e9;
				timeused += timeEnd;
				
			}	
		}
		else if( "Sub2".equals(Ops)   )
		{
			for(int i=0; i < its; i++)
			{
				Complex1d X = GenerateArray( len );
				Complex1d Y = GenerateArray( len );
				timeBegin = System.nanoTime();
				X.subtract(Y);
				timeEnd = (System.nanoTime()-timeBegin)/1e9;
				timeused += timeEnd;
			}	
		}
		
		else if( "Mul1".equals(Ops)   )
		{
			for(int i=0; i < its; i++)
			{
				Complex1d X = GenerateArray( len );
				Complex   y = GenerateSingle();
				timeBegin = System.nanoTime();
				X.multiply(y);
				timeEnd = (System.nanoTime()-timeBegin)/1e9;
				timeused += timeEnd;
			}	
		}
		
		else if( "Mul2".equals(Ops)   )
		{
			for(int i=0; i < its; i++)
			{
				Complex1d X = GenerateArray( len );
				Complex1d Y = GenerateArray( len );
				timeBegin = System.nanoTime();
				X.multiply(Y);
				timeEnd = (System.nanoTime()-timeBegin)/1e9;
				timeused += timeEnd;
			}	
		}
		
		else if(  "Div1".equals(Ops)   )
		{
			for(int i=0; i < its; i++)
			{
				Complex1d X = GenerateArray( len );
				Complex   y = GenerateSingle();
				timeBegin = System.nanoTime();
				X.divide(y);
				timeEnd = (System.nanoTime()-timeBegin)/1e9;
				timeused += timeEnd;
			}	
		}
		else if(  "Div2".equals(Ops)   )
		{
			for(int i=0; i < its; i++)
			{
				Complex1d X = GenerateArray( len );
				Complex1d Y = GenerateArray( len );
				timeBegin = System.nanoTime();
				X.divide(Y);
				timeEnd = (System.nanoTime()-timeBegin)/1e9;
				timeused += timeEnd;
			}	
		}
		
		else if(   "Pow".equals(Ops)   )
		{
			for(int i=0; i < its; i++)
			{
				Complex1d X = GenerateArray( len );
				Complex   y = GenerateSingle();
				timeBegin = System.nanoTime();
				X.power(y);
				timeEnd = (System.nanoTime()-timeBegin)/1e9;
				timeused += timeEnd;
			}	
		}
		
		else if(  "Mod".equals(Ops)   )
		{
			for(int i=0; i < its; i++)
			{
				Complex1d X = GenerateArray( len );
				Complex   y = GenerateSingle();
				timeBegin = System.nanoTime();
				X.modulo(y);
				timeEnd = (System.nanoTime()-timeBegin)/1e9;
				timeused += timeEnd;
			}	
		}
		
		else if(  "Abs".equals(Ops)   )
		{
			// Abs and Neg take no second operand, so only X is generated.
			for(int i=0; i < its; i++)
			{
				Complex1d X = GenerateArray( len );
				timeBegin = System.nanoTime();
				X.abs();
				timeEnd = (System.nanoTime()-timeBegin)/1e9;
				timeused += timeEnd;
			}	
		}
		else if(  "Neg".equals(Ops)   )
		{
			for(int i=0; i < its; i++)
			{
				Complex1d X = GenerateArray( len );
				timeBegin = System.nanoTime();
				X.negate();
				timeEnd = (System.nanoTime()-timeBegin)/1e9;
				timeused += timeEnd;
			}	
		}
		else
		{
			timeEnd = -1.0;
			throw new IllegalArgumentException("these kind of operation is not exsit");
		}
		
		
		return timeused/its;
	}
	
	
	
	/**
	 * Opens the file at Path+name with no separator added, so Path must end with one. The file is
	 * a 4-byte count num followed by longs: the first num longs fill row 0 and the next num fill
	 * row 1. Fewer longs leave zeros.
	 */
	public static long[][] TcInput( String name, String Path ) throws  IOException
	{
		InputStream      is = null; 
		DataInputStream dis = null;
		long[][]       dbuf = null;
		
		try
		{
			is  = new FileInputStream(Path+name);
			dis = new DataInputStream(is);
			
			
			int i = 0, j = 0;
			// A negative num makes the allocation throw NegativeArraySizeException, which the
			// catch turns into an IOException.
			int  num = dis.readInt();
			dbuf = new long[2][num]; 
			
			// Reading stops when available() reports no more bytes. A trailing fragment shorter
			// than 8 bytes makes readLong throw EOFException, which propagates directly.
			while( dis.available() > 0)
			{
				// After row 0 fills, j wraps to 0 and i moves to row 1. More than 2*num longs push
				// i to 2, and the ArrayIndexOutOfBoundsException is rethrown as IOException.
				if( j == num ) 
				{
					i++;
					j=0;
				}		
				dbuf[i][j] = dis.readLong();
				j++;
			}
				
		}
		catch(RuntimeException e)
		{	throw new IOException("malformed data file: " + Path + name, e); 	}
		finally
		{
			if(is != null)
				is.close();
			if(dis != null)
				dis.close();
		}
		return dbuf;
	}
	
	
	
	/**
	 * Both parts of each element come from a new Random and lie in [0, 1). A length of 0 gives an
	 * empty array.
	 */
	public static Complex1d GenerateArray( int length )
	{
		Random rdm = new Random();
		
		double re[] = new double[length];
		double imag[] = new double[length];

		
		for( int i = 0; i < length; i++ )
		{
			re[i]   = rdm.nextDouble();
			imag[i] = rdm.nextDouble();
		}
		
		return new Complex1d(re, imag);
	}
	
	
	/**
	 * Real and imaginary parts are each in [0, 1), drawn from a new Random per call.
	 */
	public static Complex GenerateSingle()
	{
		Random rdm = new Random();
		
		double re = rdm.nextDouble();
		double im = rdm.nextDouble();
				
		return new Complex(re, im);
	}

}
