/*
 * Keeps one shared instance that builds a ByteArray shaped like an IndexIterator: the iterator's
 * rank picks the class from Byte1d to Byte5d, and its dims set the size.
 */
package alvolio.ia.numeric;

/**
 * Factory for {@link ByteArray}s.
 *
 */
final class ByteArrayFactory
{

   private static final ByteArrayFactory INSTANCE = new ByteArrayFactory();


   private ByteArrayFactory()
   {
   }


   public static ByteArrayFactory getInstance()
   {
      return INSTANCE;
   }


   public ByteArray create(IndexIterator itor)
   {
      // Rank 0 gets a one-element Byte1d, and rank 1 uses length() rather than dim(0); any rank
      // outside 0 to 5 throws IllegalArgumentException.
      switch (itor.rank())
      {
         case 0:
            return new Byte1d(1);
         case 1:
            return new Byte1d(itor.length());

         case 2:
            return new Byte2d(itor.dim(0), itor.dim(1));

         case 3:
            return new Byte3d(itor.dim(0), itor.dim(1), itor.dim(2));

         case 4:
            return new Byte4d(itor.dim(0), itor.dim(1), itor.dim(2), itor.dim(3));

         case 5:
            return new Byte5d(itor.dim(0), itor.dim(1), itor.dim(2), itor.dim(3), itor.dim(4));

         default:
            throw new IllegalArgumentException("Invalid rank:" + itor.rank());
      }
   }
}
