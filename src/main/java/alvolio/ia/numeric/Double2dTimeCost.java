/*
 * Estimates the total run time of a recorded workload by timing Double2d operations on random
 * operands. TimeCost reads a saved (rows, columns, count) table from a file, asks TimeCal for the
 * mean time of the operation at each shape, and weights that mean by the shape's count. TimeCal
 * picks the operation by comparing the given table, by identity, with the static tables of
 * Double2dNumCount, so only those fourteen objects are accepted.
 */
package alvolio.ia.numeric;

import java.io.IOException;
import java.util.Random;

public class Double2dTimeCost {
	/**
	 * Only read and written through getName and setName; the timing code does not use it.
	 */
	private String name = "Double2dTimeCost";
	
	public Double2dTimeCost() {
		
	}
     public Double2dTimeCost(String _name) {
    	 this.name = _name;
     }
	
	/**
	 * Rewraps a RuntimeException from reading as IOException, so callers handle one exception
	 * type.
	 */
	public static final long[][] Double2dInput(Double2dDim Opt,String name,String Path) throws IOException{//从Path目录读入 文件名称是 name值
		long dbuf[][] = null;
		try {
			 dbuf = Opt.Input(name,Path);
		} catch (RuntimeException e) {
			throw new IOException(e);
		}
        return dbuf;
	    }
	/**
	 * Reads the table's default file; any failure is printed and null is returned instead of
	 * thrown.
	 */
	public static final long [][] Double2dInput(Double2dDim Opt) {
		long dbuf[][] = null;
		try {
			 dbuf = Opt.Input();
		} catch (Exception e) {
			e.printStackTrace();
		}
        return dbuf;
	    }
	
	/**
	 * Returns seconds: the sum over all stored shapes of mean time per call times call count.
	 * Example: entries (2,3,4) and (5,5,1) give 4 * TimeCal(2x3) + 1 * TimeCal(5x5). The Opt's own
	 * in-memory table is not read, only the file named by name and Path.
	 */
	public double TimeCost(Double2dDim Opt, String name,String Path) throws IOException {//根据矩阵的大小来进行设定执行的时间
		// A file that cannot be opened makes this call throw IOException.
		long dbuf[][] = Double2dInput(Opt, name,Path);
		int row = dbuf.length;
		// A table with other than three rows cannot be read as rows, columns and counts.
		if(row != 3) {throw new IllegalArgumentException("the lead dimension unmatched");}
		int col = dbuf[0].length;
		double AllTime = 0;
        for(int i = 0 ; i < col ; i ++)
           {
        	// Stored values are longs and are narrowed to int here.
        	int lhsM = (int)dbuf[0][i];//左维度
        	int lhsN = (int)dbuf[1][i];//右维度
        	int nums = (int)dbuf[2][i];//执行的次数
        	AllTime += TimeCal(Opt,lhsM,lhsN) * nums;
           }
        return AllTime;
		}
	 /**
	  * Each branch runs 500 trials, generating fresh random operands before the clock starts so
	  * only the operation itself is timed, converts each nanosecond span to seconds and returns
	  * the mean. Example: 500 trials adding up to 0.05 s give 0.0001 s per call. An Opt that is
	  * none of the fourteen static tables throws IllegalArgumentException.
	  */
	 public double TimeCal(Double2dDim Opt,int lhsM,int lhsN) {//执行相关的过程来计算得到比较合理的时间
		 
		 
		 double timeused = 0;
		 double timeBegin = 0;
		 double timeEnd = 0;
		 int its = 500;//迭代次数
		 if(Opt == Double2dNumCount.Add1) 
			   {
			     for(int i = 0 ; i < its ; i ++)
			         {
			    	    Double2d X = GenerateArray(lhsM,lhsN);
			    	    double y = GenerateSingle();
				        timeBegin =System.nanoTime();
				        X.add(y);   	        
				        timeEnd =(System.nanoTime()-timeBegin)/1000000000.0;
				        timeused += timeEnd;
			          }
			     //直接计算平均值就好了
			     return timeused/its;
			   }
		 else if (Opt == Double2dNumCount.Sub1)
		    {
			  for(int i = 0 ; i < its ; i ++)
		         {
		    	    Double2d X = GenerateArray(lhsM,lhsN);
		    	    double y = GenerateSingle();
			        timeBegin =System.nanoTime();
			        X.subtract(y);   	  
			        timeEnd =(System.nanoTime()-timeBegin)/1000000000.0;
			        timeused += timeEnd;
		         }
		    }
		 else if (Opt == Double2dNumCount.Mul1)
		    {
			   for(int i = 0 ; i < its ; i ++)
			     {
			        Double2d X = GenerateArray(lhsM,lhsN);
			        double y = GenerateSingle();
				    timeBegin =System.nanoTime();
				    X.multiply(y);   	    
				    timeEnd =(System.nanoTime()-timeBegin)/1000000000.0;
				    timeused += timeEnd;
			      }
		    }
		 else if (Opt == Double2dNumCount.Div1)
		    {
		    	for(int i = 0 ; i < its ; i ++)
		         {
		    	    Double2d X = GenerateArray(lhsM,lhsN);
		    	    double y = GenerateSingle();
			        timeBegin =System.nanoTime();
			        X.divide(y);   	        
			        timeEnd =(System.nanoTime()-timeBegin)/1000000000.0;
			        timeused += timeEnd;
		         }
		    }
		 else if (Opt == Double2dNumCount.DotProduct1)
		   {
			 for(int i = 0 ; i < its ; i ++)
		        {
		    	   Double2d X = GenerateArray(lhsM,lhsN);
		    	   // DotProduct1 times a matrix against a vector whose length equals the matrix's
		    	   // column count.
		    	   Double1d y = Generate1D(lhsN);
			       timeBegin =System.nanoTime();
			       X.dotProduct(y);   	  
			       timeEnd =(System.nanoTime()-timeBegin)/1000000000.0;
			       timeused += timeEnd;
		         }
		   }
		 else if (Opt == Double2dNumCount.Add2)
		   {
			 for(int i = 0 ; i < its ; i ++)
		        {
		    	  Double2d X = GenerateArray(lhsM,lhsN);
		    	  Double2d Y = GenerateArray(lhsM,lhsN);
			      timeBegin = System.nanoTime();;
			      X.add(Y);   	    
			      timeEnd =(System.nanoTime()-timeBegin)/1000000000.0;
			      timeused+= timeEnd;
		        }
		   }
		 else if (Opt == Double2dNumCount.Sub2)
		   {
			 for(int i = 0 ; i < its ; i ++)
		        {
		    	  Double2d X = GenerateArray(lhsM,lhsN);
			      Double2d Y = GenerateArray(lhsM,lhsN);
			      timeBegin =System.nanoTime();;
			      X.subtract(Y);  
			      timeEnd =(System.nanoTime()-timeBegin)/1000000000.0;
			      timeused += timeEnd;
		        }
		   }
		 else if (Opt == Double2dNumCount.Mul2)
		   {
			 for(int i = 0 ; i < its ; i ++)
		        {
		    	  Double2d X = GenerateArray(lhsM,lhsN);
			      Double2d Y = GenerateArray(lhsM,lhsN);
			      timeBegin =System.nanoTime();;
			      X.multiply(Y);  
			      timeEnd =(System.nanoTime()-timeBegin)/1000000000.0;
			      timeused += timeEnd;
		        }
		   }
		 else if (Opt == Double2dNumCount.Div2)
		   {
			 for(int i = 0 ; i < its ; i ++)
		        {
		    	  Double2d X = GenerateArray(lhsM,lhsN);
			      Double2d Y = GenerateArray(lhsM,lhsN);
			      timeBegin =System.nanoTime();;
			      X.divide(Y);  
			      timeEnd =(System.nanoTime()-timeBegin)/1000000000.0;
			      timeused += timeEnd;
		        }
		   }
		 else if (Opt == Double2dNumCount.DotProduct2)
		   {
			 for(int i = 0 ; i < its ; i ++)
		        {
		    	  Double2d X = GenerateArray(lhsM,lhsN);
			      // The second operand is lhsN by lhsM, the transposed shape, so the inner
			      // dimensions match for the product.
			      Double2d Y = GenerateArray(lhsN,lhsM);
			      timeBegin =System.nanoTime();;
			      X.dotProduct(Y);  
			      timeEnd =(System.nanoTime()-timeBegin)/1000000000.0;
			      timeused += timeEnd;
		        }
		   }
		 else if (Opt == Double2dNumCount.Abs)
		   {
			 for(int i = 0 ; i < its ; i ++)
		        {
		    	  Double2d X = GenerateArray(lhsM,lhsN);
			      timeBegin =System.nanoTime();;
			      X.abs();
			      timeEnd =(System.nanoTime()-timeBegin)/1000000000.0;
			      timeused += timeEnd;
		        }
		   }
		 else if (Opt == Double2dNumCount.Neg)
		   {
			 for(int i = 0 ; i < its ; i ++)
		        {
		    	  Double2d X = GenerateArray(lhsM,lhsN);
			      timeBegin =System.nanoTime();;
			      X.negate();
			      timeEnd =(System.nanoTime()-timeBegin)/1000000000.0;
			      timeused += timeEnd;
		        }
		   }
		 else if (Opt == Double2dNumCount.Mod)
		   {
			 for(int i = 0 ; i < its ; i ++)
		        {
		    	  Double2d X = GenerateArray(lhsM,lhsN);
			      Double2d Y = GenerateArray(lhsM,lhsN);
			      timeBegin =System.nanoTime();;
			      X.modulo(Y);
			      timeEnd =(System.nanoTime()-timeBegin)/1000000000.0;
			      timeused += timeEnd;
		        }
		   }
		 else if (Opt == Double2dNumCount.Pow)
		   {
			 for(int i = 0 ; i < its ; i ++)
		        {
		    	  Double2d X = GenerateArray(lhsM,lhsN);
			      Double2d Y = GenerateArray(lhsM,lhsN);
			      timeBegin =System.nanoTime();;
			      X.power(Y);
			      timeEnd =(System.nanoTime()-timeBegin)/1000000000.0;
			      timeused += timeEnd;
		        }
		   }
		 else {
			    timeEnd = -1;
			    throw new IllegalArgumentException("these kind of operation is not exsit");
		       }
		return timeused/its;
           }
	
	/**
	 * Builds an lhsM-by-lhsN matrix with values in [0, 10), drawn from a new Random on each call.
	 */
	public Double2d GenerateArray(int lhsM,int lhsN) {
    	  Random rdm  = new Random();
	      double [][] CalArray = new double [lhsM][lhsN];
	      for(int i = 0 ; i < lhsM ; i ++) for(int j = 0 ; j < lhsN ; j ++) 
	                          CalArray[i][j] = 10 * rdm.nextDouble();
	      return new Double2d(CalArray);
           }
	public Double1d Generate1D(int len) {
		//生成len长度的double1d类型
		Random rdm  = new Random();
	      double [] CalArray = new double [len];
	      for(int i = 0 ; i < len ; i ++) 
	                          CalArray[i] = 10 * rdm.nextDouble();
	      return new Double1d(CalArray);
        }
	/**
	 * Returns a value in [0, 1), unlike the [0, 10) range of the array generators.
	 */
	public static double GenerateSingle() {
		Random rdm  = new Random();
		return rdm.nextDouble();//生成随机数
	}//随机生成单个的double数据的过程

	  public String getName() {
		return name;
	}

	 public void setName(String name) {
		this.name = name;
	}
	
}
