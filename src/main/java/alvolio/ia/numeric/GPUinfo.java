/*
 * Prints a CUDA device report through JCuda: it counts the devices, then for each one selects it,
 * reads its properties and prints driver and runtime versions, compute capability, memory size and
 * thread and grid limits.
 */
package alvolio.ia.numeric;

import jcuda.runtime.JCuda;
import jcuda.runtime.cudaDeviceProp;
import jcuda.runtime.cudaError;

public class GPUinfo {
   public static void GetGPUInfo() {
	   System.out.println("CUDA Device Query");
		
		int[] deviceCount = new int[1];
		int error_id = JCuda.cudaGetDeviceCount(deviceCount);
		if(error_id != cudaError.cudaSuccess) {
			System.out.println("cudaGetDeviceCount returned "+error_id+" "+cudaError.stringFor(error_id));
			// A failed device count ends the whole JVM, with the CUDA error code as exit status.
			System.exit(error_id);
		}
		if(deviceCount[0] == 0) {
			System.out.println("There are no available device(s) that support CUDA\n");
		} else {
			System.out.println("Detected "+deviceCount[0]+" CUDA Capable device(s)"+"\n");
		}
		int dev = 0;
		
		int[] driverVersion = new int[1];
		int[] runtimeVersion = new int[1];  

		for(dev=0; dev < deviceCount[0]; ++dev) {
			// Makes each device current in turn before its properties are read.
			JCuda.cudaSetDevice(dev);
			cudaDeviceProp deviceProp = new cudaDeviceProp();
			JCuda.cudaGetDeviceProperties(deviceProp,dev);
			System.out.println("Device "+dev+" : "+new String(deviceProp.name));
			JCuda.cudaDriverGetVersion(driverVersion);
			JCuda.cudaRuntimeGetVersion(runtimeVersion);   
			// Versions are encoded as 1000 * major + 10 * minor, so 11020 prints as 11.2: 11020 /
			// 1000 gives 11 and (11020 % 100) / 10 gives 2.
			System.out.println("  CUDA Driver Version / Runtime Version    "+driverVersion[0]/1000+"."+(driverVersion[0]%100)/10+"/"+runtimeVersion[0]/1000+"."+(runtimeVersion[0]%100)/10);
			System.out.println("  CUDA Capability Major/Minor version number:   "+deviceProp.major+"."+deviceProp.minor);
			// Dividing by 1048576 (2^20) turns bytes into mebibytes.
			System.out.println("  Total amount of global memory:                "+(double)deviceProp.totalGlobalMem/1048576.0+"MBytes ("+deviceProp.totalGlobalMem+"bytes)" );
			System.out.println("  Warp size:                                    "+deviceProp.warpSize );
	        System.out.println("  Maximum number of threads per multiprocessor:  "+deviceProp.maxThreadsPerMultiProcessor);
	        System.out.println("  Maximum number of threads per block:           "+deviceProp.maxThreadsPerBlock );
	        System.out.println("  Maximum sizes of each dimension of a block:    "+deviceProp.maxThreadsDim[0]+" x "+deviceProp.maxThreadsDim[1]+" x "+deviceProp.maxThreadsDim[2]);
	        System.out.println("  Maximum sizes of each dimension of a grid:     "+deviceProp.maxGridSize[0]+" x "+deviceProp.maxGridSize[1]+" x "+deviceProp.maxGridSize[2]);
		}
   }
}
