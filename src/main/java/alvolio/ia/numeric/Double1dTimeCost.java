/*
 * Estimates the total run time of a real-array operation. It reads a file of (length, count) pairs
 * with TcInput, times the operation at each length with TimeCal, and sums time multiplied by count
 * in TimeCost. Operands are random and built before each timed call, so only the operation itself
 * is measured. DotProduct2 differs from the rest: it times a vector against a square len by len
 * matrix.
 */
package alvolio.ia.numeric;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class Double1dTimeCost 
{
	/**
	 * Example: rows {{8, 16}, {2, 5}} give TimeCal(Ops, 8)*2 + TimeCal(Ops, 16)*5 seconds. Each
	 * length is timed afresh on every call.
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
			int len   = (int) numCount[0][i];
			int nums  = (int) numCount[1][i];
			
			AllTime  += TimeCal(Ops, len)*nums; 
		}
				
		return AllTime;
	}
	
	/**
	 * Returns mean seconds over 500 runs. Each run draws new operands, takes nanoTime just before
	 * and just after the call, and divides the difference by 1e9. Example: 500 runs summing 0.1 s
	 * give 0.0002. Names outside the listed branches throw IllegalArgumentException.
	 */
	public static double TimeCal(String Ops, int len )
	{
		double timeused = 0.0;
		double timeBegin= 0.0, timeEnd = 0.0;
		
		// The number of runs averaged here differs from the complex-array version.
		int its = 500;
		
		if("Add1".equals(Ops)   )
		{
			for(int i=0; i < its; i++)
			{
				Double1d X = GenerateArray( len );
				double   y = GenerateSingle();
				timeBegin = System.nanoTime();
				X.add(y);
				timeEnd = (System.nanoTime()-timeBegin)/1e9;
				timeused += timeEnd;
			}	
		}
		else if( "Add2".equals(Ops)   )
		{
			for(int i=0; i < its; i++)
			{
				Double1d X = GenerateArray( len );
				Double1d Y = GenerateArray( len );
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
				Double1d X = GenerateArray( len );
				double   y = GenerateSingle();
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
				Double1d X = GenerateArray( len );
				Double1d Y = GenerateArray( len );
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
				Double1d X = GenerateArray( len );
				double   y = GenerateSingle();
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
				Double1d X = GenerateArray( len );
				Double1d Y = GenerateArray( len );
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
				Double1d X = GenerateArray( len );
				double   y = GenerateSingle();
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
				Double1d X = GenerateArray( len );
				Double1d Y = GenerateArray( len );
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
				Double1d X = GenerateArray( len );
				double   y = GenerateSingle();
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
				Double1d X = GenerateArray( len );
				double   y = GenerateSingle();
				timeBegin = System.nanoTime();
				X.modulo(y);
				timeEnd = (System.nanoTime()-timeBegin)/1e9;
				timeused += timeEnd;
			}	
		}
		
		else if(  "Abs".equals(Ops)   )
		{
			// The unary operations Abs and Neg need only X.
			for(int i=0; i < its; i++)
			{
				Double1d X = GenerateArray( len );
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
				Double1d X = GenerateArray( len );
				timeBegin = System.nanoTime();
				X.negate();
				timeEnd = (System.nanoTime()-timeBegin)/1e9;
				timeused += timeEnd;
			}	
		}
		else if(  "DotProduct1".equals(Ops)   )
		{
			for(int i=0; i < its; i++)
			{
				Double1d X = GenerateArray( len );
				Double1d Y = GenerateArray( len );
				timeBegin = System.nanoTime();
				X.dotProduct(Y);
				timeEnd = (System.nanoTime()-timeBegin)/1e9;
				timeused += timeEnd;
			}	
		}
		
		else if(  "DotProduct2".equals(Ops)   )
		{
			for(int i=0; i < its; i++)
			{
				Double1d X = GenerateArray( len );
				// The matrix is filled one element at a time through GenerateSingle, so each run
				// makes len*len Random objects. That setup grows with len squared but stays
				// outside the timed window.
				double[][] Y1=new double[len][len];
				for( int k = 0; k < len; k++ )
				{
					for( int j = 0; j < len; j++ )
						Y1[k][j] = GenerateSingle();
				}
				Double2d Y = new Double2d( Y1);
				timeBegin = System.nanoTime();
				X.dotProduct(Y);
				timeEnd = (System.nanoTime()-timeBegin)/1e9;
				timeused += timeEnd;
			}	
		}
		
		else if(  "OutProduct".equals(Ops)   )
		{
			for(int i=0; i < its; i++)
			{
				Double1d X = GenerateArray( len );
				Double1d Y = GenerateArray( len );
				timeBegin = System.nanoTime();
				X.outProduct(Y);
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
	 * Reads Path+name exactly as given; no separator is inserted. The file holds an int num, then
	 * num lengths, then num counts as longs. Missing values stay 0.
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
			// A negative num throws NegativeArraySizeException at allocation, which the catch
			// rethrows as IOException naming the file.
			int  num = dis.readInt();
			dbuf = new long[2][num]; 
			
			// available() is used as the end-of-data test. If the file ends partway through a
			// long, readLong throws EOFException.
			while( dis.available() > 0)
			{
				// When row 0 is full, filling moves on to row 1. A file with more than 2*num longs
				// overruns dbuf, and that error is wrapped as IOException.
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
	 * Fills the array with values in [0, 1) from a new Random each time, so inputs differ between
	 * runs.
	 */
	public static Double1d GenerateArray( int length )
	{
		Random rdm = new Random();
		
		double[] Array = new double[length];
		
		for( int i = 0; i < length; i++ )
			Array[i] = rdm.nextDouble();
		
		return new Double1d(Array);
	}
	
	
	/**
	 * Returns one value in [0, 1) from a freshly created Random.
	 */
	public static double GenerateSingle()
	{
		Random rdm = new Random();
		return rdm.nextDouble();
	}
}
