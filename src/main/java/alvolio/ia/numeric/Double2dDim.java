package alvolio.ia.numeric;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Counts calls per (row, col) shape. Row 0 of the table holds the row size, row 1 the column size,
 * row 2 the call count; only columns 0..NUM-1 are in use and _Dim is the capacity.
 */
public final class Double2dDim {
	
	private int _Dim;
	private String _name;
	private long[][] _Double2dDim = null;
	private int NUM;
	private long _OptCount;
	
	
	public void init() {
		_Dim = 500;
		setNUM(0);
		set_name("Opt");
		_OptCount = 0;
	}
	public Double2dDim() {
		init();
		set_Double2dDim(new long[3][_Dim]);
		int i = 0;
		int j = 0;
	      for(i = 0 ; i < 3 ; i ++)
		      {
		    	 for(j = 0 ; j < _Dim ; j ++)
		    	  {
		    		 get_Double2dDim()[i][j] = 0;
		    	  }
		      }
	}
	/**
	 * This constructor does not call init(), so the name stays null and NUM and the call counter
	 * keep their default zero.
	 */
	public Double2dDim(int Dim) {
		_Dim = Dim;
		set_Double2dDim(new long[3][_Dim]);
		int i = 0;
		int j = 0;
	    for(i = 0 ; i < 3 ; i ++)
		{
	    	for(j = 0 ; j < _Dim ; j ++)
			{
				get_Double2dDim()[i][j] = 0;
			}
		}
	}
	/**
	 * Like the one above, init() is not called, so NUM and the call counter start at their default
	 * zero.
	 */
	public Double2dDim(int Dim,String name) {
		_Dim = Dim;
		set_name(name);
		set_Double2dDim(new long[3][_Dim]);
		int i = 0;
		int j = 0;
	    for(i = 0 ; i < 3 ; i ++)
		{
	    	for(j = 0 ; j < _Dim ; j ++)
			{
				get_Double2dDim()[i][j] = 0;
			}
		}
	}//初始化
	public  void Reset() {
		setNUM(0);
		_OptCount = 0;
		int i = 0;
		int j = 0;
	      for(i = 0 ; i < 3 ; i ++)
		      {
		    	 for(j = 0 ; j < _Dim ; j ++)
		    	  {
		    		 get_Double2dDim()[i][j] = 0;
		    	  }
		      }
	}//重置
	public void OptCount() {
		_OptCount += 1;
	}
	public long OptGetValue() {
		return _OptCount;
	}
	/**
	 * Linear scan over the used entries only; entries at NUM and beyond are ignored.
	 */
	public boolean search(int row,int col) {
		boolean flag = false;//不存在
		for(int i = 0 ; i < getNUM() ; i ++)
		   if(   get_Double2dDim()[0][i] == row && get_Double2dDim()[1][i] == col  )
		      {
			   flag = true;//存在
			   break;
		       }
		return flag;
	}//搜索函数
	/**
	 * Call only after search() returned true for the same shape; otherwise point stays 0 and entry
	 * 0's count is incremented.
	 */
	public void Calculate(int row,int col) {
		int point = 0;//查找节点
		for(int i = 0 ; i < getNUM() ; i ++)
			   if(   get_Double2dDim()[0][i] == row && get_Double2dDim()[1][i] == col  )
			      {
				   point = i;//查找位置
				   break;
			       }
		get_Double2dDim()[2][point] = get_Double2dDim()[2][point]  + 1;//大小累积
	}//自增函数  累积大小
	/**
	 * Skips entries with a smaller row, then entries of the same row with a smaller column.
	 * Example: with (2,3),(4,1) stored, find(4,5) passes (2,3), stops at row 4, then passes (4,1)
	 * and returns 2, the end; find(2,5) passes (2,3) and returns 1.
	 */
	public int find(int row,int col) {
		int point  = 0;
		while(point < getNUM() && get_Double2dDim()[0][point] < row ) point ++;//插入到
		while(point < getNUM() && get_Double2dDim()[0][point] == row && get_Double2dDim()[1][point] < col ) point ++;//升序排列
		return point;
	}//找到正确的位置
	/**
	 * When the table is full, a message is printed and nothing is changed. Otherwise entries from
	 * point onward move one place right before the new shape is written.
	 */
	public void insert(int point,int row,int col) {
		int i = 0;
		int j = 0;
		try {
	              if(getNUM() == _Dim) {throw new Exception("space is not enough");}
	              for (i = getNUM();i > point;i -- )
	            	     for(j = 0 ; j < 3 ; j ++)
	            	        get_Double2dDim()[j][i] = get_Double2dDim()[j][i - 1];
		          get_Double2dDim()[0][point] = row;
		          get_Double2dDim()[1][point] = col;
		          get_Double2dDim()[2][point] = 1;//新插入一个为1
		          setNUM(getNUM() + 1);
		           }
		catch(Exception e)			           
			     	{
			     		e.printStackTrace();
			     		System.out.println("The recort space is not enough:" + e);
			     	}

		}//插入函数
	/**
	 * The default path uses a backslash separator, and the file name is the table's name.
	 */
	public void  Output() throws IOException {
		Output( get_name(),".\\");
	}
	/**
	 * File layout: an int NUM, then 3*NUM longs, row by row (all rows, then all columns, then all
	 * counts). Only the used part is copied, so spare capacity is not written. Write errors are
	 * thrown.
	 */
	public void  Output(String name,String Path) throws IOException  {	
		FileOutputStream fos = null;
		DataOutputStream dos  = null;
		int i = 0;
		int j = 0;
		
		long [][] dbuf = new long [3][getNUM()];
		for(i = 0 ; i < 3 ; i ++)
			       for(j = 0 ; j < getNUM() ; j ++)
		                    dbuf[i][j] = get_Double2dDim()[i][j];
		
		try {
			fos = new FileOutputStream(Path + name);// 用FileOutputStream类指定文件输出路径
			dos = new DataOutputStream(fos);
			//得到表格大小
			dos.writeInt(getNUM());
			for ( long ds[] : dbuf)
			    {
			        for (long d : ds)
			        {
			        	dos.writeLong(d);
			        }
			    }
			dos.flush();
			
		} finally {
			// 关闭数据流
			if (dos != null) {
				dos.close();
			}
			if (fos != null) {
				fos.close();
			}
		}
		
		
		
	}
	public long[][] Input() throws IOException {
		return Input( get_name(),".\\");
	}
	/**
	 * Returns the read table and leaves this object's table unchanged. Reading stops when
	 * available() reaches 0, not after 3*num values. A file that cannot be read, or holds more
	 * than 3*num values, throws.
	 */
	public long[][] Input(String name,String Path) throws IOException  {	
		InputStream is = null;
		DataInputStream dis = null;
		int i = 0;
		int j = 0;
		long dbuf [][]  = null;
		try {
			is = new FileInputStream(Path + name);// 用FileInputStream类指定文件输入路径；
			dis = new DataInputStream(is);
			//得到输入表格的大小;
			i = 0;
			j = 0;
			int num = dis.readInt();
			dbuf = new long [3][num];
			while (dis.available() > 0) {
				// 不能采用表格的大小作为判断
				if (j == num) {//换行；
					i = i + 1;
					j = 0;
				}
				dbuf[i][j] = dis.readLong();
				j = j + 1;
			}
		} finally {
			// 关闭数据流
			if (is != null) {
				is.close();
			}
			if (dis != null) {
				dis.close();
			}
		}
		return dbuf;

	}//从Path目录中的文件读入
	@Override
	public String toString() {
		return get_name();
	}
	public String get_name() {
		return _name;
	}
	public void set_name(String _name) {
		this._name = _name;
	}
	public long[][] get_Double2dDim() {
		return _Double2dDim;
	}
	public void set_Double2dDim(long[][] _Double2dDim) {
		this._Double2dDim = _Double2dDim;
	}
	public int getNUM() {
		return NUM;
	}
	public void setNUM(int num) {
		NUM = num;
	}
	
}
