# Jython example: typed arrays from Python lists, used with Python's operators.
# Run it against the built library with:  mvn -B -q compile exec:java
from alvolio.ia.numeric import Int1d, Double2d, Complex

a = Int1d([1, 2, 3])
b = Int1d([10, 20, 30])
m = Double2d([[1.0, 2.0], [3.0, 4.0]])

print "a + 1         =", (a + 1).getArray()
print "a * [1, 2, 3] =", (a * [1, 2, 3]).getArray()
print "a + b         =", (a + b).getArray()
print "1.5 - a       =", (1.5 - a).getArray()
print "a == [1, 0, 3] =", (a == [1, 0, 3]).getArray()
print "m * 2         =", (m * 2).toString().replace("\n", " ")
z = a + 2j
print "a + 2j        =", [str(z.get(i)) for i in range(z.getSize())]
print "Complex(1, 1) * 2j =", Complex(1, 1) * 2j
