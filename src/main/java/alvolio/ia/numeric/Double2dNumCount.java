/*
 * Counts calls and operand shapes for fourteen Double2d operations, each tracked by its own shared
 * static Double2dDim table, plus one counter of Double2d creations. Callers raise an operation's
 * call count through Double2dOptCount and record an operand shape through Double2dDimCount, which
 * keeps each table's (rows, columns, count) entries sorted by row, then column. The tables can be
 * printed, copied out, written to files or read back, and ReSet clears all of them together with
 * the creation counter.
 */
package alvolio.ia.numeric;

import java.io.IOException;

public class Double2dNumCount {
    /**
     * Capacity of each table: at most 500 distinct (row, column) pairs per operation; a further
     * new pair is refused by the table's insert, which prints an error instead of storing it.
     */
    private static int _Dim = 500;
	private static long _CreateDouble2d;
	public static Double2dDim Add1 = new Double2dDim(_Dim,"Add1");
	public static Double2dDim Add2 = new Double2dDim(_Dim,"Add2") ;
    public static Double2dDim Sub1 =  new Double2dDim(_Dim,"Sub1");
	public static Double2dDim Sub2 =  new Double2dDim(_Dim,"Sub2");
	public static Double2dDim Mul1 =  new Double2dDim(_Dim,"Mul1");
	public static Double2dDim Mul2 =  new Double2dDim(_Dim,"Mul2");
	public static Double2dDim Div1 =  new Double2dDim(_Dim,"Div1");
	public static Double2dDim Div2 = new Double2dDim(_Dim,"Div2");
	public static Double2dDim DotProduct1 =  new Double2dDim(_Dim,"DotProduct1") ;
	public static Double2dDim DotProduct2 =  new Double2dDim(_Dim,"DotProduct2");
	public static Double2dDim Abs =  new Double2dDim(_Dim,"Abs");
	public static Double2dDim Mod = new Double2dDim(_Dim,"Mod");
	public static Double2dDim Neg =  new Double2dDim(_Dim,"Neg");
	public static Double2dDim Pow =  new Double2dDim(_Dim,"Pow");
	/**
	 * The creation counter is static, so constructing any instance clears the count gathered so
	 * far.
	 */
	public Double2dNumCount() {
		_CreateDouble2d = 0;
	}//构造函数 初始化
	/**
	 * Clears the creation counter and, for all fourteen tables, both the stored shapes and the
	 * call count.
	 */
	public static void ReSet() {
		_CreateDouble2d = 0;
		Add1.Reset();
		Add2.Reset();
		Sub1.Reset();
		Sub2.Reset();
		Mul1.Reset();
		Mul2.Reset();
		Div1.Reset();
		Div2.Reset();
		DotProduct1.Reset();
		DotProduct2.Reset();
		Abs.Reset();
		Mod.Reset();
		Neg.Reset();
		Pow.Reset();
            }//复位 
	public static final int GetDimValue() {
		return _Dim;
	}
	public static final void Double2dGetALL() {
		System.out.println("CreateDouble2dNum=" + _CreateDouble2d);
		Double2dDim[] OptArray = { Add1,Add2,Sub1,Sub2,Mul1,Mul2,Div1,Div2,DotProduct1,DotProduct2,Abs,Mod,Neg,Pow };
		for (Double2dDim Opt : OptArray)
			    System.out.println(Opt.get_name() + ": " + Opt.OptGetValue());
	}//得到对应的次数的
	public static final long Double2dOptGetV(Double2dDim Opt) {
		System.out.println(Opt.get_name() + ": " + Opt.OptGetValue());
		return  Opt.OptGetValue();
	}//得到Double2d各个操作调用的次数
	public static final void CreateDouble2dCount( ) {
		_CreateDouble2d = _CreateDouble2d + 1;
	}//Double2d创建的数目的次数统计
	public static final void Double2dOptCount(Double2dDim Opt) {
		Opt.OptCount();
	}//Double2d操作类型的次数统计
	/**
	 * A known pair only gets its count raised; a new pair goes to the position find returns, so
	 * the order by row, then column holds. Example: with (2,3) and (4,1) stored, recording (3,7)
	 * inserts it at index 1 with count 1, and recording (2,3) again raises its count to 2.
	 */
	public static final void Double2dDimCount(Double2dDim Opt,int row,int col) {
	    if(Opt.search(row, col))
	    	Opt.Calculate(row, col);//已经找到  +1
	    else {
	    	int point = Opt.find(row, col);//找到正确位置
	    	Opt.insert(point,row,col);//进行插入对应的维度 并且使得大小为1
	        }
		}
	/**
	 * Copies only the first NUM columns into a fresh 3-by-NUM array, so later changes to either
	 * side do not reach the other.
	 */
	public static final long[][] Double2dDimGet(Double2dDim Opt) {//将统计的参数 大小进行提取出来
		long [][] D2dDim  = null;
		int num = Opt.getNUM();
		D2dDim = new long [3][num];
		int i = 0;
		int j = 0;
		for(i = 0 ; i < num ; i ++ )
			for(j = 0 ; j < 3 ; j ++ )
			D2dDim[j][i] = Opt.get_Double2dDim()[j][i];
		return D2dDim;
	}//三行的全部输出
	/**
	 * Writes to the file named after the table in the current directory; a RuntimeException is
	 * rewrapped as IOException, while an IOException passes through unchanged.
	 */
	public static final void Double2dNcOutput(Double2dDim Opt) throws IOException {//输出 Double2dDim 选择默认的地址输出
			try {
				Opt.Output();
			} catch (RuntimeException e) {
				throw new IOException(e);
			}
		}//写入到默认目录中的文件内
	public static final void Double2dNcOutput(Double2dDim Opt,String name,String Path) throws IOException {//输出 Double2dDim
		try {
			Opt.Output(name,Path);
		} catch (RuntimeException e) {
			throw new IOException(e);
		}
	}//写入到Path文件夹中的文件内
	/**
	 * A file that cannot be read throws IOException.
	 */
	public static final long [][] Double2dNcInput(Double2dDim Opt,String name,String Path) throws IOException{//根据需要进行选择 double2DDim 的 读取过程  读取的长度
		long dbuf[][] = null;
		try {
			 dbuf = Opt.Input(name,Path);
		} catch (RuntimeException e) {
			throw new IOException(e);
		}
        return dbuf;
	    }//从Path文件夹中的文件内 进行读入文件
	public static final long [][] Double2dNcInput(Double2dDim Opt) throws IOException{//读入 Double2dDim 选择默认的地址读入
		long dbuf[][] = null;
		try {
			 dbuf = Opt.Input();
		} catch (RuntimeException e) {
			throw new IOException(e);
		}
        return dbuf;
	    }//从默认目录中的文件读入
}
