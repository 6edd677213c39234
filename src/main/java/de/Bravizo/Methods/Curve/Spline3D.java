package de.Bravizo.Methods.Curve;

import java.util.ArrayList;

import net.minecraft.server.v1_12_R1.Vector3f;

import org.bukkit.World;

/**
 * A natural cubic spline through the added points, in the order they were added. The curve is
 * parameterised by chord length over 0..1, so getPoint(0) is the first point, getPoint(1) the last,
 * and equal steps of t cover about equal distances.
 */
public class Spline3D {

	/**
	 * The world the points belong to. The spline itself only works with coordinates; callers read
	 * this to turn points into locations.
	 */
	public World world;

	private ArrayList<Vector3f> points = new ArrayList<>();

	// Filled by calcSpline: knot parameter, coordinates and second derivatives per point
	private double[] knots;
	private double[][] values;
	private double[][] second;

	public Spline3D(World world) {
		this.world = world;
	}

	public void addPoint(Vector3f vec) {
		points.add(vec);
	}

	/**
	 * Computes the curve from the points added so far. Must run after the last addPoint and
	 * before getPoint. A point equal to the one before it is skipped, so the curve does not stall
	 * there.
	 */
	public void calcSpline() {
		ArrayList<Vector3f> list = new ArrayList<>();
		for(Vector3f vec : points) {
			if(list.isEmpty()) {
				list.add(vec);
			} else {
				Vector3f last = list.get(list.size() - 1);
				if(last.getX() != vec.getX() || last.getY() != vec.getY() || last.getZ() != vec.getZ()) {
					list.add(vec);
				}
			}
		}
		int n = list.size();

		values = new double[3][n];
		for(int i = 0; i < n; i++) {
			values[0][i] = list.get(i).getX();
			values[1][i] = list.get(i).getY();
			values[2][i] = list.get(i).getZ();
		}

		// Knots by chord length: the distance along the control polygon, scaled to 0..1
		knots = new double[n];
		if(n > 1) {
			for(int i = 1; i < n; i++) {
				double dx = values[0][i] - values[0][i - 1];
				double dy = values[1][i] - values[1][i - 1];
				double dz = values[2][i] - values[2][i - 1];
				knots[i] = knots[i - 1] + Math.sqrt(dx * dx + dy * dy + dz * dz);
			}
			double length = knots[n - 1];
			for(int i = 1; i < n; i++) {
				knots[i] = knots[i] / length;
			}
			knots[n - 1] = 1;
		}

		second = new double[3][];
		for(int d = 0; d < 3; d++) {
			second[d] = calcSecondDerivatives(knots, values[d]);
		}
	}

	/**
	 * Second derivatives at the knots of a natural cubic spline (zero at both ends), from the
	 * tridiagonal system solved with the Thomas algorithm.
	 */
	private static double[] calcSecondDerivatives(double[] u, double[] y) {
		int n = y.length;
		double[] m = new double[n];
		if(n < 3) {
			// One or two points: no inner knot, the curve is a point or a straight line
			return m;
		}
		int inner = n - 2;
		double[] diag = new double[inner];
		double[] upper = new double[inner];
		double[] rhs = new double[inner];
		for(int i = 1; i <= n - 2; i++) {
			double h0 = u[i] - u[i - 1];
			double h1 = u[i + 1] - u[i];
			diag[i - 1] = 2 * (h0 + h1);
			upper[i - 1] = h1;
			rhs[i - 1] = 6 * ((y[i + 1] - y[i]) / h1 - (y[i] - y[i - 1]) / h0);
		}
		// Forward elimination; the lower diagonal entry of row k is h of knot k, which equals the
		// upper entry of row k-1
		for(int k = 1; k < inner; k++) {
			double factor = upper[k - 1] / diag[k - 1];
			diag[k] -= factor * upper[k - 1];
			rhs[k] -= factor * rhs[k - 1];
		}
		// Back substitution
		m[inner] = rhs[inner - 1] / diag[inner - 1];
		for(int k = inner - 2; k >= 0; k--) {
			m[k + 1] = (rhs[k] - upper[k] * m[k + 2]) / diag[k];
		}
		return m;
	}

	/**
	 * The point of the curve at t (0 = first point, 1 = last point); t outside 0..1 counts as the
	 * nearer end.
	 */
	public Vector3f getPoint(float t) {
		t = Math.max(0, Math.min(1, t));
		int n = knots.length;
		if(n == 1) {
			return new Vector3f((float) values[0][0], (float) values[1][0], (float) values[2][0]);
		}
		// Segment i runs from knot i to knot i+1
		int i = 0;
		while(i < n - 2 && t > knots[i + 1]) {
			i++;
		}
		double h = knots[i + 1] - knots[i];
		double a = (knots[i + 1] - t) / h;
		double b = (t - knots[i]) / h;
		float[] result = new float[3];
		for(int d = 0; d < 3; d++) {
			double[] y = values[d];
			double[] m = second[d];
			result[d] = (float) (a * y[i] + b * y[i + 1] + ((a * a * a - a) * m[i] + (b * b * b - b) * m[i + 1]) * h * h / 6);
		}
		return new Vector3f(result[0], result[1], result[2]);
	}
}
