/*
 * Measures the average time per call of Double1d operations across growing vector sizes, and also
 * reads a binary file of longs into an array. Every constructor calls init for defaults, then
 * overrides the name, the repeat counts or the size range. TimeTest walks sizes begin, begin+step,
 * and so on, building random inputs with GenerateArray for each size. It times Nout batches of Nin
 * calls with System.nanoTime and stores the mean seconds per call. The no-argument TimeTest always
 * times vector add; the String version dispatches on an operation name.
 */
package alvolio.ia.numeric;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

public class TimeCost {
	/**
	 * Size range for TimeTest: sizes start at begin and rise by step, stopping before end; the
	 * defaults are 1, 50 and 3001.
	 */
	private int begin;
	private int step;
	private int end;
	/**
	 * Outer batch count and inner calls per batch; each reported time is divided by their product.
	 */
	private int Nout;
	private int Nin;
	
	/**
	 * The named constructors append to this, so a name of "A" gives "TimeCostA".
	 */
	private String name = "TimeCost";
	
	public TimeCost(){
		init();
	}
	
	public TimeCost(String _name){
		init();
		name += _name;
	}
	
	/**
	 * Sets only the repeat counts; the size range keeps init's defaults.
	 */
	public TimeCost(int _Nout,int _Nin){
		init();
		Nout = _Nout;
		Nin = _Nin;
	}
	
	public TimeCost(String _name,int _Nout,int _Nin){
		init();
		name += _name;
		Nout = _Nout;
		Nin = _Nin;
	}
	
	
	/**
	 * init runs first so these arguments replace its defaults rather than being overwritten by
	 * them.
	 */
	public TimeCost(String _name,int _Nout,int _Nin,int _begin,int _end,int _step){
		init();
		name += _name;
		Nout = _Nout;
		Nin = _Nin;
		begin = _begin;
		end = _end;
		step = _step;
	}
	
	/**
	 * Reads the file Path+Opt, so Path must end with a separator. It reads longs into a buffer
	 * sized by NumCount.GetDimValue() until no bytes remain; slots not filled stay zero. A file
	 * that cannot be read, or holds more longs than that, throws IOException.
	 */
	public static final long[] Double1dInput(String Opt,String Path) throws IOException{
		InputStream is = null;
		DataInputStream dis =null;
		// The buffer length comes from NumCount.GetDimValue() at call time, not from the file
		// size.
		long[] dbuf = new long[NumCount.GetDimValue()];
		 try{
			 is = new FileInputStream(Path+Opt);
			 dis = new DataInputStream(is);
			 // available() is checked before each read and each readLong takes eight bytes, so a
			 // trailing fragment under eight bytes makes readLong throw EOFException, which leaves
			 // as an IOException.
			 for(int i=0;dis.available()>0;i++){
				 dbuf[i] = dis.readLong();
			 }
		 }catch(Exception e){
			 e.printStackTrace();
			 // Checked and unchecked failures alike leave as IOException, after the stack trace is
			 // printed.
			 throw (e instanceof IOException) ? (IOException) e : new IOException(e);
		 }finally{
        	 if(is != null){
                 is.close();
        	 }
        	 if(dis != null){
                 dis.close();
        	 }
         }
		 return dbuf;
	}
	
	/**
	 * Defaults the directory to ".\\", a backslash-separated relative path joined directly with
	 * Opt.
	 */
	public static final long[] Double1dInput(String Opt) throws IOException{
		return Double1dInput(Opt,".\\");
	}
	
	public double[] TimeTest(){
		// Integer division: with the defaults (3001-1)/50 = 60 sizes, namely 1, 51, ..., 2951. A
		// step of zero throws ArithmeticException, and end below begin gives a negative n, so the
		// array allocation throws.
		int n = (end-begin)/step;
		double[] timelist = new double[n];
		for(int k=0;k<n;k++){
			// X and Y are drawn separately, so the two operands hold different random values.
			double[] X = GenerateArray(k*step+begin);
			double[] Y = GenerateArray(k*step+begin);
			Double1d X1d = new Double1d(X);
			Double1d Y1d = new Double1d(Y);
			for(int i=0;i<Nout;i++){
				// Only the Nin calls fall inside the timed span; building the inputs happens
				// outside it.
				double timeBegin = System.nanoTime();
				for(int j=0;j<Nin;j++){
					X1d.add(Y1d);
				}
				double timeEnd = System.nanoTime()-timeBegin;
			    // Nanoseconds become seconds; for example, 2,000,000 ns adds 0.002.
			    timelist[k] +=timeEnd/1000000000;
			}
			// Turns the summed seconds into seconds per call: with Nin = Nout = 10, a total of
			// 0.002 s over 100 calls gives 0.00002.
			timelist[k] /= Nout*Nin*1.0;
		}
		System.out.println("this is a base test for time cost of add");
		return timelist;
	}
	
	/**
	 * Returns one time per size for the named operation, or the zero-filled list when no name
	 * matches; the names are case-sensitive. Add1, Sub1, Mul1, Div1 and Pow pair the vector with a
	 * scalar, while Add2, Sub2, Mul2, Div2 and Mod pair it with a second vector of equal length.
	 */
	public double[] TimeTest(String Opt){
		int n = (end-begin)/step;
		double[] timelist = new double[n];
		
		for(int t=0;t<n;t++){
			timelist[t] =0.0;
		}
		
		if("Add2".equals(Opt)){
			for(int k=0;k<n;k++){
				double[] X = GenerateArray(k*step+begin);
				double[] Y = GenerateArray(k*step+begin);
				Double1d X1d = new Double1d(X);
				Double1d Y1d = new Double1d(Y);
				for(int i=0;i<Nout;i++){
					double timeBegin = System.nanoTime();
					for(int j=0;j<Nin;j++){
						X1d.add(Y1d);
					}
					double timeEnd = System.nanoTime()-timeBegin;
				    timelist[k] +=timeEnd/1000000000;
				}
				timelist[k] /= Nout*Nin*1.0;
			}
			
			return timelist;
		}
		
		if("Add1".equals(Opt)){
			for(int k=0;k<n;k++){
				double[] X = GenerateArray(k*step+begin);
				// The scalar is the single element of a one-element random array, so it lies in
				// [0, 10).
				double[] Y = GenerateArray(1);
				Double1d X1d = new Double1d(X);
				double y = Y[0];
				
				for(int i=0;i<Nout;i++){
					double timeBegin = System.nanoTime();
					for(int j=0;j<Nin;j++){
						X1d.add(y);
					}
					double timeEnd = System.nanoTime()-timeBegin;
				    timelist[k] +=timeEnd/1000000000;
				}
				timelist[k] /= Nout*Nin*1.0;
			}
		
			return timelist;
		}
		
		if("Sub1".equals(Opt)){
			for(int k=0;k<n;k++){
				double[] X = GenerateArray(k*step+begin);
				double[] Y = GenerateArray(1);
				
				
				Double1d X1d = new Double1d(X);
				double y = Y[0];
				
				for(int i=0;i<Nout;i++){
					double timeBegin = System.nanoTime();
					for(int j=0;j<Nin;j++){
						X1d.subtract(y);
					}
					double timeEnd = System.nanoTime()-timeBegin;
				    timelist[k] +=timeEnd/1000000000;
				}
				timelist[k] /= Nout*Nin*1.0;
			}
			
			return timelist;
		}
		
		
		if("Sub2".equals(Opt)){
			for(int k=0;k<n;k++){
				double[] X = GenerateArray(k*step+begin);
				double[] Y = GenerateArray(k*step+begin);
				
				
				Double1d X1d = new Double1d(X);
				Double1d Y1d = new Double1d(Y);
				for(int i=0;i<Nout;i++){
					double timeBegin = System.nanoTime();
					for(int j=0;j<Nin;j++){
						X1d.subtract(Y1d);
					}
					double timeEnd = System.nanoTime()-timeBegin;
				    timelist[k] +=timeEnd/1000000000;
				}
				timelist[k] /= Nout*Nin*1.0;
			}
			
			return timelist;
		}
		
		if("Mul1".equals(Opt)){
			for(int k=0;k<n;k++){
				double[] X = GenerateArray(k*step+begin);
				double[] Y = GenerateArray(1);
				
				Double1d X1d = new Double1d(X);
				double y = Y[0];
				for(int i=0;i<Nout;i++){
					double timeBegin = System.nanoTime();
					for(int j=0;j<Nin;j++){
						X1d.multiply(y);
					}
					double timeEnd = System.nanoTime()-timeBegin;
				    timelist[k] +=timeEnd/1000000000;
				}
				timelist[k] /= Nout*Nin*1.0;
			}
			return timelist;
		}
		
		if("Mul2".equals(Opt)){
			for(int k=0;k<n;k++){
				double[] X = GenerateArray(k*step+begin);
				double[] Y = GenerateArray(k*step+begin);
				
				Double1d X1d = new Double1d(X);
				Double1d Y1d = new Double1d(Y);
				for(int i=0;i<Nout;i++){
					double timeBegin = System.nanoTime();
					for(int j=0;j<Nin;j++){
						X1d.multiply(Y1d);
					}
					double timeEnd = System.nanoTime()-timeBegin;
				    timelist[k] +=timeEnd/1000000000;
				}
				timelist[k] /= Nout*Nin*1.0;
			}
			return timelist;
		}
		
		if("Div1".equals(Opt)){
			for(int k=0;k<n;k++){
				double[] X = GenerateArray(k*step+begin);
				double[] Y = GenerateArray(1);
				
				Double1d X1d = new Double1d(X);
				double y = Y[0];
				for(int i=0;i<Nout;i++){
					double timeBegin = System.nanoTime();
					for(int j=0;j<Nin;j++){
						X1d.divide(y);
					}
					double timeEnd = System.nanoTime()-timeBegin;
				    timelist[k] +=timeEnd/1000000000;
				}
				timelist[k] /= Nout*Nin*1.0;
			}
			return timelist;
		}
		
		if("Div2".equals(Opt)){
			for(int k=0;k<n;k++){
				double[] X = GenerateArray(k*step+begin);
				double[] Y = GenerateArray(k*step+begin);
				
				Double1d X1d = new Double1d(X);
				Double1d Y1d = new Double1d(Y);
				for(int i=0;i<Nout;i++){
					double timeBegin = System.nanoTime();
					for(int j=0;j<Nin;j++){
						X1d.divide(Y1d);
					}
					double timeEnd = System.nanoTime()-timeBegin;
				    timelist[k] +=timeEnd/1000000000;
				}
				timelist[k] /= Nout*Nin*1.0;
			}
			return timelist;
		}
		
		if("Pow".equals(Opt)){
			for(int k=0;k<n;k++){
				double[] X = GenerateArray(k*step+begin);
				double[] Y = GenerateArray(1);
				
				Double1d X1d = new Double1d(X);
				double y = Y[0];
				for(int i=0;i<Nout;i++){
					double timeBegin = System.nanoTime();
					for(int j=0;j<Nin;j++){
						X1d.power(y);
					}
					double timeEnd = System.nanoTime()-timeBegin;
				    timelist[k] +=timeEnd/1000000000;
				}
				timelist[k] /= Nout*Nin*1.0;
			}
			return timelist;
		}
		
		// Neg and Abs take no second operand.
		if("Neg".equals(Opt)){
			for(int k=0;k<n;k++){
				double[] X = GenerateArray(k*step+begin);
				
				Double1d X1d = new Double1d(X);
				for(int i=0;i<Nout;i++){
					double timeBegin = System.nanoTime();
					for(int j=0;j<Nin;j++){
						X1d.negate();
					}
					double timeEnd = System.nanoTime()-timeBegin;
				    timelist[k] +=timeEnd/1000000000;
				}
				timelist[k] /= Nout*Nin*1.0;
			}
			return timelist;
		}
		
		if("Abs".equals(Opt)){
			for(int k=0;k<n;k++){
				double[] X = GenerateArray(k*step+begin);
				
				Double1d X1d = new Double1d(X);
				for(int i=0;i<Nout;i++){
					double timeBegin = System.nanoTime();
					for(int j=0;j<Nin;j++){
						X1d.abs();
					}
					double timeEnd = System.nanoTime()-timeBegin;
				    timelist[k] +=timeEnd/1000000000;
				}
				timelist[k] /= Nout*Nin*1.0;
			}
			return timelist;
		}
		
		if("Mod".equals(Opt)){
			for(int k=0;k<n;k++){
				double[] X = GenerateArray(k*step+begin);
				double[] Y = GenerateArray(k*step+begin);
				
				Double1d X1d = new Double1d(X);
				Double1d Y1d = new Double1d(Y);
				for(int i=0;i<Nout;i++){
					double timeBegin = System.nanoTime();
					for(int j=0;j<Nin;j++){
						X1d.modulo(Y1d);
					}
					double timeEnd = System.nanoTime()-timeBegin;
				    timelist[k] +=timeEnd/1000000000;
				}
				timelist[k] /= Nout*Nin*1.0;
			}
			return timelist;
		}
		
		// Set and Get are not measured; they yield an all-zero list
		if("Set".equals(Opt) || "Get".equals(Opt)){
			return timelist;
		}
		
		if("DotProduct1".equals(Opt)){
			for(int k=0;k<n;k++){
				double[] X = GenerateArray(k*step+begin);
				double[] Y = GenerateArray(k*step+begin);
				
				Double1d X1d = new Double1d(X);
				Double1d Y1d = new Double1d(Y);
				// Unlike the other branches, the dot and outer product branches time each call
				// separately over Nout*Nin iterations, then divide by the same count.
				for(int i=0;i<Nout*Nin;i++){
					double timeBegin = System.nanoTime();
					X1d.dotProduct(Y1d);
					double timeEnd = System.nanoTime()-timeBegin;
				    timelist[k] +=timeEnd/1000000000;
				}
				timelist[k] /= Nout*Nin*1.0;
			}
			return timelist;
		}
		
		if("DotProduct2".equals(Opt)){
			for(int k=0;k<n;k++){
				double[] X = GenerateArray(k*step+begin);
				// Y is an m-by-m matrix, where m is the current size, and its allocated rows are
				// then replaced by fresh random rows. Its size grows with the square of m, for
				// example 2951 squared doubles at the largest default size.
				double[][] Y = new double[k*step+begin][k*step+begin];
				for(int t=0;t<k*step+begin;t++)Y[t]= GenerateArray(k*step+begin);
				
				Double1d X1d = new Double1d(X);
				Double2d Y2d = new Double2d(Y);
				for(int i=0;i<Nout*Nin;i++){
					double timeBegin = System.nanoTime();
					X1d.dotProduct(Y2d);
					double timeEnd = System.nanoTime()-timeBegin;
				    timelist[k] +=timeEnd/1000000000;
				}
				timelist[k] /= Nout*Nin*1.0;
			}
			return timelist;
		}
		
		if("OutProduct".equals(Opt)){
			for(int k=0;k<n;k++){
				double[] X = GenerateArray(k*step+begin);
				double[] Y = GenerateArray(k*step+begin);
				
				Double1d X1d = new Double1d(X);
				Double1d Y1d = new Double1d(Y);
				for(int i=0;i<Nout*Nin;i++){
					double timeBegin = System.nanoTime();
					X1d.outProduct(Y1d);
					double timeEnd = System.nanoTime()-timeBegin;
				    timelist[k] +=timeEnd/1000000000;
				}
				timelist[k] /= Nout*Nin*1.0;
			}
			return timelist;
		}
		
		// An "empty" name returns zeros without printing the message, unlike an unknown name.
		if("empty".equals(Opt)){
			
		}else{
		    System.out.println("the Operation doesn't exist! Please Check whether you input error");
		}
		
		return timelist;
	}
	
	
	
	/**
	 * Values lie in [0, 10), and a new Random is made on each call. A num of 0 yields an empty
	 * array, and a negative num throws NegativeArraySizeException.
	 */
	public double[] GenerateArray(int num){
		Random rdm = new Random();
		double[] CalArray = new double[num];
		for(int i=0;i<num;i++){		
			CalArray[i] = rdm.nextDouble()*10.0;
		}
		return CalArray;
	}
	
	/**
	 * The defaults every constructor starts from; with them, each TimeTest entry averages 100
	 * calls.
	 */
	private void init(){
		begin = 1;
		step = 50;
		end = 3001;
		Nin = 10;//inner repeat  times
		Nout = 10;//out repeat times
	}
	
	@Override
	public String toString(){
		// Follows the format of Object.toString, but with the name in place of the class name.
		return name+"@"+Integer.toHexString(hashCode());
	}
}
