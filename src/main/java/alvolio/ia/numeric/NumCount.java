/*
 * Keeps process-wide tallies of one-dimensional and two-dimensional double operations and matrix
 * multiplication in static fields that every caller shares. Instrumented code calls a *Count
 * method to add one to a total, and a *Dim method with an index to add one to a slot in one of 17
 * arrays of 3000 entries. The *GetV methods print a total and return it, while the *GetD methods
 * hand out the live arrays. Double1dOutput picks one array by operation name and writes a snapshot
 * of it to a file of raw longs, and Double1dInput reads such a file back into a new array.
 * Constructing an instance clears everything, but ReSet clears only the totals.
 */
package alvolio.ia.numeric;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Counts the operations of each numeric class, per operation and per dimension,
 * and writes and reads the per-dimension counts to and from files.
 * 
 */

public class NumCount
{
	/**
	 * Totals for the one-dimensional operations. Each one is raised only by its matching *Count
	 * method and read by its matching *GetV method.
	 */
	private static long _CreateDouble1d;
	private static long _Double1dAdd1Count;
	private static long _Double1dAdd2Count;
	private static long _Double1dSub1Count;
	private static long _Double1dSub2Count;
	private static long _Double1dMul1Count;
	private static long _Double1dMul2Count;
	private static long _Double1dDiv1Count;
	private static long _Double1dDiv2Count;
	private static long _Double1dPowCount;
	private static long _Double1dAbsCount;
	private static long _Double1dModCount;
	private static long _Double1dNegCount;
	private static long _Double1dGetCount;
	private static long _Double1dSetCount;
	private static long _Double1dDotProduct1Count;
	private static long _Double1dDotProduct2Count;
	private static long _Double1dOutProductCount;
	
	
	/**
	 * Length of every per-dimension array, and so the number of longs that Double1dOutput writes
	 * and Double1dInput allocates. Valid dim indices run from 0 to 2999.
	 */
	private static final int _Dim = 3000;
	/**
	 * One slot per dimension index for each one-dimensional operation. These array objects are
	 * created once, when the class loads, and are never replaced, so any reference handed out by a
	 * *GetD method stays current.
	 */
	private static long [] _Double1dAdd1Dim = new long[_Dim];
	private static long [] _Double1dAdd2Dim = new long[_Dim];
	private static long [] _Double1dSub1Dim = new long[_Dim];
	private static long [] _Double1dSub2Dim = new long[_Dim];
	private static long [] _Double1dMul1Dim = new long[_Dim];
	private static long [] _Double1dMul2Dim = new long[_Dim];
	private static long [] _Double1dDiv1Dim = new long[_Dim];
	private static long [] _Double1dDiv2Dim = new long[_Dim];
	private static long [] _Double1dPowDim = new long[_Dim];
	private static long [] _Double1dAbsDim = new long[_Dim];
	private static long [] _Double1dModDim = new long[_Dim];
	private static long [] _Double1dNegDim = new long[_Dim];
	private static long [] _Double1dGetDim = new long[_Dim];
	private static long [] _Double1dSetDim = new long[_Dim];
	private static long [] _Double1dDotProduct1Dim = new long[_Dim];
	private static long [] _Double1dDotProduct2Dim = new long[_Dim];
	private static long [] _Double1dOutProductDim = new long[_Dim];
	
	/**
	 * Totals for the two-dimensional operations. Unlike the one-dimensional totals, they have no
	 * per-dimension arrays and no file output.
	 */
	private static long _CreateDouble2d;
	private static long _Double2dAddCount;
	private static long _Double2dSubCount;
	private static long _Double2dMulCount;
	private static long _Double2dDivCount;
	private static long _Double2dDotProductCount;
	
	/**
	 * Totals for matrix multiplication. Both the constructor and ReSet clear them.
	 */
	private static long _CreateMatrixMul;
	private static long _MatrixMulDoubleCount;
	
	
	/**
     * Construct a new empty <code>count number</code>.
     */
    public NumCount() {
    	// Every field is static, so although this is a constructor, each new NumCount wipes the
    	// counts gathered by all code up to this point, not just counts tied to one object.
    	_CreateDouble1d = 0; _Double1dAdd1Count = 0; _Double1dSub1Count = 0;_Double1dDiv1Count = 0;_Double1dMul1Count = 0;
    	_Double1dAdd2Count = 0; _Double1dSub2Count = 0; _Double1dDiv2Count = 0; _Double1dMul2Count = 0; _Double1dPowCount = 0; _Double1dAbsCount = 0; _Double1dNegCount = 0;
    	_Double1dModCount = 0; _Double1dGetCount = 0; _Double1dSetCount = 0; _Double1dDotProduct1Count =0; _Double1dDotProduct2Count=0;_Double1dOutProductCount = 0;
    	// Only this path zeroes the per-dimension arrays, which means clearing 17 arrays of 3000
    	// entries each.
    	for(int i=0; i<_Dim; i++)
        {
    		_Double1dAdd1Dim[i] = 0; _Double1dAdd2Dim[i] = 0; _Double1dSub1Dim[i] = 0; _Double1dSub2Dim[i] = 0;
    		_Double1dMul1Dim[i] = 0; _Double1dMul2Dim[i] = 0; _Double1dDiv1Dim[i] = 0; _Double1dDiv2Dim[i] = 0;_Double1dNegDim[i] = 0;
    		_Double1dAbsDim[i] = 0; _Double1dPowDim[i] = 0; _Double1dModDim[i] = 0; _Double1dSetDim[i] = 0; _Double1dGetDim[i] = 0;
    		_Double1dDotProduct1Dim[i] = 0;_Double1dDotProduct2Dim[i] = 0;_Double1dOutProductDim[i] = 0;
        }
    	
    	_CreateDouble2d = 0; _Double2dAddCount = 0; _Double2dSubCount = 0; _Double2dMulCount = 0; _Double2dDivCount = 0; _Double2dDotProductCount = 0;
    	_CreateMatrixMul = 0; _MatrixMulDoubleCount = 0;
    }
    
 // init
    public static final void ReSet()
    {
		// The per-dimension arrays are not touched here, so dimension tallies keep growing across
		// ReSet calls. To clear them as well, construct a NumCount.
		_CreateDouble1d = 0; _Double1dAdd1Count = 0; _Double1dSub1Count = 0;_Double1dDiv1Count = 0;_Double1dMul1Count = 0;
		_Double1dAdd2Count = 0; _Double1dSub2Count = 0; _Double1dDiv2Count = 0; _Double1dMul2Count = 0; _Double1dPowCount = 0; _Double1dAbsCount = 0; _Double1dNegCount = 0;
		_Double1dModCount = 0; _Double1dGetCount = 0; _Double1dSetCount = 0; _Double1dDotProduct1Count =0;_Double1dDotProduct2Count=0;_Double1dOutProductCount = 0;
		_CreateDouble2d = 0; _Double2dAddCount = 0; _Double2dSubCount = 0; _Double2dMulCount = 0; _Double2dDivCount = 0; _Double2dDotProductCount = 0;
		_CreateMatrixMul = 0; _MatrixMulDoubleCount = 0;
    }
    
    
 // return the dim
    public static final int GetDimValue()
    {
    	// Callers can use this value to bound the dim they pass to the *Dim methods, since any
    	// index at or above it throws.
    	return _Dim;
    }
    
    
 // add count
    public static final void CreateDouble1dCount()
    {
    	// Each *Count method adds exactly one to its own total. Because the totals are longs, they
    	// would only wrap after more than about 9.2e18 calls.
    	_CreateDouble1d++;
    }
    
    public static final void Double1dAdd1Count()
    {
    	_Double1dAdd1Count++;
    }
    
    public static final void Double1dAdd2Count()
    {
    	_Double1dAdd2Count++;
    }
    
    public static final void Double1dSub1Count()
    {
    	_Double1dSub1Count++;
    }
    
    public static final void Double1dSub2Count()
    {
    	_Double1dSub2Count++;
    }
    
    public static final void Double1dMul1Count()
    {
    	_Double1dMul1Count++;
    }
    
    public static final void Double1dMul2Count()
    {
    	_Double1dMul2Count++;
    }
    
    public static final void Double1dDiv1Count()
    {
    	_Double1dDiv1Count++;
    }
    
    public static final void Double1dDiv2Count()
    {
    	_Double1dDiv2Count++;
    }
    
    public static final void Double1dDotProduct1Count()
    {
    	_Double1dDotProduct1Count++;
    }
    
    public static final void Double1dDotProduct2Count()
    {
    	_Double1dDotProduct2Count++;
    }
    
    public static final void Double1dOutProductCount()
    {
    	_Double1dOutProductCount++;
    }
    
    public static final void Double1dPowCount()
    {
    	_Double1dPowCount++;
    }
    
    public static final void Double1dNegCount()
    {
    	_Double1dNegCount++;
    }
    
    public static final void Double1dModCount()
    {
    	_Double1dModCount++;
    }
    
    public static final void Double1dAbsCount()
    {
    	_Double1dAbsCount++;
    }
    
    public static final void Double1dGetCount()
    {
    	_Double1dGetCount++;
    }
    
    public static final void Double1dSetCount()
    {
    	_Double1dSetCount++;
    }
    
    public static final void Double1dGetALL()
    {
    	// Prints the 18 one-dimensional totals as name=value lines on standard output. It leaves
    	// out the two-dimensional and matrix totals, returns nothing and resets nothing.
    	System.out.println("CreateDouble1dNum=" + _CreateDouble1d);
    	System.out.println("Double1dAdd1Num=" + _Double1dAdd1Count);
    	System.out.println("Double1dAdd2Num=" + _Double1dAdd2Count);
    	System.out.println("Double1dSub1Num=" + _Double1dSub1Count);
    	System.out.println("Double1dSub2Num=" + _Double1dSub2Count);
    	System.out.println("Double1dMul1Num=" + _Double1dMul1Count);
    	System.out.println("Double1dMul2Num=" + _Double1dMul2Count);
    	System.out.println("Double1dDiv1Num=" + _Double1dDiv1Count);
    	System.out.println("Double1dDiv2Num=" + _Double1dDiv2Count);
    	System.out.println("Double1dDotProduct1Num=" + _Double1dDotProduct1Count);
    	System.out.println("Double1dDotProduct2Num=" + _Double1dDotProduct2Count);
    	System.out.println("Double1dOutProductNum=" + _Double1dOutProductCount);
    	System.out.println("Double1dPowNum=" + _Double1dPowCount);
    	System.out.println("Double1dNegNum=" + _Double1dNegCount);
    	System.out.println("Double1dModNum=" + _Double1dModCount);
    	System.out.println("Double1dAbsNum=" + _Double1dAbsCount);
    	System.out.println("Double1dGetNum=" + _Double1dGetCount);
    	System.out.println("Double1dSetNum=" + _Double1dSetCount);
    }
    
 // return the total number of create count
    public static final long CreateDouble1dGetV()
    {
    	// Every *GetV method prints its total to standard output before returning it, so reading a
    	// total also writes a console line each time.
    	System.out.println("CreateDouble1dNum=" + _CreateDouble1d);
    	return _CreateDouble1d;
    }
    
    public static final long Double1dAdd1GetV()
    {
    	System.out.println("Double1dAdd1Num=" + _Double1dAdd1Count);
    	return _Double1dAdd1Count;
    }
    
    public static final long Double1dAdd2GetV()
    {
    	System.out.println("Double1dAdd2Num=" + _Double1dAdd2Count);
    	return _Double1dAdd2Count;
    }
    
    public static final long Double1dSub1GetV()
    {
    	System.out.println("Double1dSub1Num=" + _Double1dSub1Count);
    	return _Double1dSub1Count;
    }
    
    public static final long Double1dSub2GetV()
    {
    	System.out.println("Double1dSub2Num=" + _Double1dSub2Count);
    	return _Double1dSub2Count;
    }
    
    public static final long Double1dMul1GetV()
    {
    	System.out.println("Double1dMul1Num=" + _Double1dMul1Count);
    	return _Double1dMul1Count;
    }
    
    public static final long Double1dMul2GetV()
    {
    	System.out.println("Double1dMul2Num=" + _Double1dMul2Count);
    	return _Double1dMul2Count;
    }
    
    public static final long Double1dDiv1GetV()
    {
    	System.out.println("Double1dDiv1Num=" + _Double1dDiv1Count);
    	return _Double1dDiv1Count;
    }
    
    public static final long Double1dDiv2GetV()
    {
    	System.out.println("Double1dDiv2Num=" + _Double1dDiv2Count);
    	return _Double1dDiv2Count;
    }
    
    public static final long Double1dDotProduct1GetV()
    {
    	System.out.println("Double1dDotProduct1Num=" + _Double1dDotProduct1Count);
    	return _Double1dDotProduct1Count;
    }
    
    public static final long Double1dDotProduct2GetV()
    {
    	System.out.println("Double1dDotProduct2Num=" + _Double1dDotProduct2Count);
    	return _Double1dDotProduct2Count;
    }
    
    public static final long Double1dOutProductGetV()
    {
    	System.out.println("Double1dOutProductNum=" + _Double1dOutProductCount);
    	return _Double1dOutProductCount;
    }
    
    public static final long Double1dPowGetV()
    {
    	System.out.println("Double1dPowNum=" + _Double1dPowCount);
    	return _Double1dPowCount;
    }
    
    public static final long Double1dNegGetV()
    {
    	System.out.println("Double1dNegNum=" + _Double1dNegCount);
    	return _Double1dNegCount;
    }
    
    public static final long Double1dModGetV()
    {
    	System.out.println("Double1dModNum=" + _Double1dModCount);
    	return _Double1dModCount;
    }
    
    public static final long Double1dAbsGetV()
    {
    	System.out.println("Double1dAbsNum=" + _Double1dAbsCount);
    	return _Double1dAbsCount;
    }
    
    public static final long Double1dGetGetV()
    {
    	System.out.println("Double1dGetNum=" + _Double1dGetCount);
    	return _Double1dGetCount;
    }
    
    public static final long Double1dSetGetV()
    {
    	System.out.println("Double1dSetNum=" + _Double1dSetCount);
    	return _Double1dSetCount;
    }
    
 // add in each dim of the matrix
    public static final void Double1dAdd1Dim(int dim)
    {
    	// An index outside 0 to 2999, including any negative index, throws
    	// ArrayIndexOutOfBoundsException and changes no count. The matching scalar total is not
    	// raised here, so a caller who wants both counts calls both methods.
    	_Double1dAdd1Dim[dim]++;
    }
    
    public static final void Double1dAdd2Dim(int dim)
    {
    	_Double1dAdd2Dim[dim]++;
    }
    
    public static final void Double1dSub1Dim(int dim)
    {
    	_Double1dSub1Dim[dim]++;
    }
    
    public static final void Double1dSub2Dim(int dim)
    {
    	_Double1dSub2Dim[dim]++;
    }
    
    public static final void Double1dMul1Dim(int dim)
    {
    	_Double1dMul1Dim[dim]++;
    }
    
    public static final void Double1dMul2Dim(int dim)
    {
    	_Double1dMul2Dim[dim]++;
    }
    
    public static final void Double1dDiv1Dim(int dim)
    {
    	_Double1dDiv1Dim[dim]++;
    }
    
    public static final void Double1dDiv2Dim(int dim)
    {
    	_Double1dDiv2Dim[dim]++;
    }
    
    public static final void Double1dDotProduct1Dim(int dim)
    {
    	_Double1dDotProduct1Dim[dim]++;
    }
    
    public static final void Double1dDotProduct2Dim(int dim)
    {
    	_Double1dDotProduct2Dim[dim]++;
    }
    
    public static final void Double1dOutProductDim(int dim)
    {
    	_Double1dOutProductDim[dim]++;
    }
    
    public static final void Double1dPowDim(int dim)
    {
    	_Double1dPowDim[dim]++;
    }
    
    public static final void Double1dNegDim(int dim)
    {
    	_Double1dNegDim[dim]++;
    }
    
    public static final void Double1dModDim(int dim)
    {
    	_Double1dModDim[dim]++;
    }
    
    public static final void Double1dAbsDim(int dim)
    {
    	_Double1dAbsDim[dim]++;
    }
    
    public static final void Double1dGetDim(int dim)
    {
    	_Double1dGetDim[dim]++;
    }
    
    public static final void Double1dSetDim(int dim)
    {
    	_Double1dSetDim[dim]++;
    }
    
// return the number of the array per dim
    public static final long[] Double1dAdd1GetD()
    {
    	// Returns the internal array itself, not a copy. Writes through the returned reference
    	// change the tallies, and later increments show up in it. Double1dOutput clones the array
    	// instead, to get a fixed snapshot.
    	return _Double1dAdd1Dim;
    }
    
    public static final long[] Double1dAdd2GetD()
    {
    	return _Double1dAdd2Dim;
    }
    
    public static final long[] Double1dSub1GetD()
    {
    	return _Double1dSub1Dim;
    }
    
    public static final long[] Double1dSub2GetD()
    {
    	return _Double1dSub2Dim;
    }
    
    public static final long[] Double1dMul1GetD()
    {
    	return _Double1dMul1Dim;
    }
    
    public static final long[] Double1dMul2GetD()
    {
    	return _Double1dMul2Dim;
    }
    
    public static final long[] Double1dDiv1GetD()
    {
    	return _Double1dDiv1Dim;
    }
    
    public static final long[] Double1dDiv2GetD() 
    {
    	return _Double1dDiv2Dim;
    }
    
    public static final long[] Double1dDotProduct1GetD() 
    {
    	return _Double1dDotProduct1Dim;
    }
    
    public static final long[] Double1dDotProduct2GetD() 
    {
    	return _Double1dDotProduct2Dim;
    }
    
    public static final long[] Double1dOutProductGetD() 
    {
    	return _Double1dOutProductDim;
    }
    
    public static final long[] Double1dPowGetD()
    {
    	return _Double1dPowDim;
    }
    
    public static final long[] Double1dNegGetD()
    {
    	return _Double1dNegDim;
    }
    
    public static final long[] Double1dModGetD()
    {
    	return _Double1dModDim;
    }
    
    public static final long[] Double1dAbsGetD()
    {
    	return _Double1dAbsDim;
    }
    
    public static final long[] Double1dGetGetD()
    {
    	return _Double1dGetDim;
    }
    
    public static final long[] Double1dSetGetD()
    {
    	return _Double1dSetDim;
    }
    
    
// write the result to a file
    public static final void Double1dOutput(String Opt) throws IOException 
    {
    	// Uses a fixed default directory whose string ends in a separator, so the file name is
    	// just the operation name.
    	Double1dOutput(Opt, "C:\\Users\\sampleuser\\hcss\\workresult\\" );
    }
    
    public static final void Double1dOutput(String Opt, String Path) throws IOException 
    {
    	// Opt both selects which array to write and becomes the file name. Matching is exact and
    	// case-sensitive. A null Opt reaches the error branch, because equals is always called on
    	// the literal.
    	FileOutputStream fos = null;
        DataOutputStream dos = null;
        long[] dbuf = null;
        
        // Cloning freezes the counts at this moment, so increments made while the file is being
        // written do not leak into it.
        if ("Add1".equals(Opt))  {
            dbuf = _Double1dAdd1Dim.clone();
        } else if ("Add2".equals(Opt)){
        	dbuf = _Double1dAdd2Dim.clone();	
        } else if ("Sub1".equals(Opt)){
        	dbuf = _Double1dSub1Dim.clone();	
        } else if ("Sub2".equals(Opt)){
        	dbuf = _Double1dSub2Dim.clone();	
        } else if ("Mul1".equals(Opt)){
        	dbuf = _Double1dMul1Dim.clone();	
        } else if ("Mul2".equals(Opt)){
        	dbuf = _Double1dMul2Dim.clone();	
        } else if ("Div1".equals(Opt)){
        	dbuf = _Double1dDiv1Dim.clone();	
        } else if ("Div2".equals(Opt)){
        	dbuf = _Double1dDiv2Dim.clone();	
        } else if ("DotProduct1".equals(Opt)){
        	dbuf = _Double1dDotProduct1Dim.clone();	
        } else if ("DotProduct2".equals(Opt)){
        	dbuf = _Double1dDotProduct2Dim.clone();	
        } else if ("OutProduct".equals(Opt)){
        	dbuf = _Double1dOutProductDim.clone();	
        } else if ("Pow".equals(Opt)){
        	dbuf = _Double1dPowDim.clone();	
        } else if ("Abs".equals(Opt)){
        	dbuf = _Double1dAbsDim.clone();	
        }else if ("Neg".equals(Opt)){
        	dbuf = _Double1dNegDim.clone();	
        } else if ("Get".equals(Opt)){
        	dbuf = _Double1dGetDim.clone();	
        } else if ("Set".equals(Opt)){
        	dbuf = _Double1dSetDim.clone();	
        } else if ("Mod".equals(Opt)){
        	dbuf = _Double1dModDim.clone();	
        }else {
        	// With no match there is nothing to write, so no file is opened and the caller gets an
        	// IOException.
        	System.out.println("the input error");
        	throw new IOException("the input error: " + Opt);
        }
        
		try {
            // The file name is Path joined directly to Opt with no separator, so Path must end
            // with one. For example, Path "out/" and Opt "Add1" give "out/Add1". An existing file
            // is truncated and overwritten.
            fos = new FileOutputStream(Path+Opt);
            dos = new DataOutputStream(fos);
            // Each entry is written as 8 big-endian bytes, starting with slot 0. A file from this
            // method therefore always holds 3000 × 8 = 24000 bytes, even when most counts are
            // zero.
            for (long d : dbuf) {
                dos.writeLong(d);
            }
            dos.flush();
        } finally {
            if (dos != null) {
                dos.close();
            }

            if (fos != null) {
                fos.close();
            }
        }
    }
 
 // read the file and struct a array
    public static final long[] Double1dInput(String Opt, String Path) throws IOException 
    {
    	// Opt is not checked against the operation names here; whatever file sits at Path+Opt is
    	// read as longs.
    	InputStream is = null;
        DataInputStream dis = null;
        // Index of the next slot to fill. After a 24000-byte file written by Double1dOutput, it
        // ends at 3000 with every slot filled.
        int i =0;
        // Entries a short file does not supply stay 0; a file that cannot be read throws.
        long[] dbuf = new long[_Dim];
        try {
            is = new FileInputStream(Path+Opt);
            dis = new DataInputStream(is);
            
            // For a regular file, available() gives the bytes left. A trailing part shorter than 8
            // bytes makes readLong throw EOFException, which reaches the caller as IOException.
            while (dis.available() > 0) {
                // A file of more than 3000 longs overruns dbuf, which reaches the caller as
                // IOException.
                dbuf[i] = dis.readLong();
                // Reading proceeds in file order, so slot i receives the i-th long written. This
                // matches the order Double1dOutput uses, so a write followed by a read gives back
                // the same array.
                i++;
            }
        } catch (RuntimeException e) {
            // Wrapping keeps IOException as the only failure type callers must handle, and the
            // original runtime exception is kept as the cause.
            throw new IOException(e);
        } finally {
            // The raw stream is closed first, then the DataInputStream, which closes the same
            // underlying stream a second time without further effect.
            if (is != null) {
                is.close();
            }

            if (dis != null) {
                dis.close();
            }
        }
        // The result is always a new array of length 3000. Reading never changes the in-memory
        // counts, so any merging of loaded tallies is left to the caller.
        return dbuf;     
    }
    
    /**
     * Reads from the same default directory that the one-argument Double1dOutput writes to, so a
     * pair of calls with the same Opt round-trips.
     */
    public static final long[] Double1dInput(String Opt) throws IOException 
    {
    	return Double1dInput(Opt, "C:\\Users\\sampleuser\\hcss\\workresult\\");
    }
    
    
    
    /**
     * The two-dimensional counters use the same increment-and-read pattern as the one-dimensional
     * ones, but they take no dimension index and are never written to a file.
     */
    public static final void CreateDouble2dCount()
    {
    	_CreateDouble2d++;
    }
    
    public static final void Double2dAddCount()
    {
    	_Double2dAddCount++;
    }
    
    public static final void Double2dSubCount()
    {
    	_Double2dSubCount++;
    }
    
    public static final void Double2dMulCount()
    {
    	_Double2dMulCount++;
    }
    
    public static final void Double2dDivCount()
    {
    	_Double2dDivCount++;
    }
    
    public static final void Double2dDotProductCount()
    {
    	_Double2dDotProductCount++;
    }
    
    /**
     * Like the one-dimensional getters, this prints a name=value line before returning the total.
     */
    public static final long CreateDouble2dGetV()
    {
    	System.out.println("CreateDouble2dNum=" + _CreateDouble2d);
    	return _CreateDouble2d;
    }
    
    public static final long Double2dAddGetV()
    {
    	System.out.println("Double2dAddNum=" + _Double2dAddCount);
    	return _Double2dAddCount;
    }
    
    public static final long Double2dSubGetV()
    {
    	System.out.println("Double2dSubNum=" + _Double2dSubCount);
    	return _Double2dSubCount;
    }
    
    public static final long Double2dMulGetV()
    {
    	System.out.println("Double2dMulNum=" + _Double2dMulCount);
    	return _Double2dMulCount;
    }
    
    public static final long Double2dDivGetV()
    {
    	System.out.println("Double2dDivNum=" + _Double2dDivCount);
    	return _Double2dDivCount;
    }
    
    public static final long Double2dDotProductGetV()
    {
    	System.out.println("Double2dDotProductNum=" + _Double2dDotProductCount);
    	return _Double2dDotProductCount;
    }
    
    
  // matrix multiplication counts
    public static final void CreateMatrixMulCount()
    {
    	// Raised once for each matrix-multiplication object the instrumented code creates, kept
    	// separate from the per-operation total below.
    	_CreateMatrixMul++;
    }
    
    public static final void MatrixMulDoubleCount()
    {
    	_MatrixMulDoubleCount++;
    }
    
    /**
     * Prints then returns, and is cleared by both the constructor and ReSet.
     */
    public static final long CreateMatrixMulGetV()
    {
    	System.out.println("CreateMatrixMulNum=" + _CreateMatrixMul);
    	return _CreateMatrixMul;
    }
    
    /**
     * Reports the total raised by MatrixMulDoubleCount, printing it before returning it just as
     * the other getters do.
     */
    public static final long MatrixMulDoubleGetV()
    {
    	System.out.println("MatrixMulDoubleNum=" + _MatrixMulDoubleCount);
    	return _MatrixMulDoubleCount;
    }

}
