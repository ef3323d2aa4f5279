// Stand-in for the library's Radau5: the implicit three-stage Radau IIA method of order 5 with a
// fixed step. Its stage equations are solved by simplified Newton iterations with a Jacobian
// taken by finite differences.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

/**
 * Each step takes a finite-difference Jacobian once at the start state, then applies up to 50
 * simplified Newton corrections to the three stacked stage increments; the third increment, whose
 * row of A equals the weights, gives the new state.
 */
public class Radau5 implements SolverEngine {
	private static final double S6 = Math.sqrt(6);
	private static final double[][] A = { { (88 - 7 * S6) / 360, (296 - 169 * S6) / 1800, (-2 + 3 * S6) / 225 },
			{ (296 + 169 * S6) / 1800, (88 + 7 * S6) / 360, (-2 - 3 * S6) / 225 }, { (16 - S6) / 36, (16 + S6) / 36, 1.0 / 9 } };

	@Override
	public int getOrder() { return 0; }

	@Override
	public double step(EjsS_ODE ode, double[] state, double h, double[] out, double absoluteTolerance, double relativeTolerance, int maximumSteps) {
		int n = state.length, m = 3 * n;
		double[] rate = new double[n], shifted = new double[n], shiftedRate = new double[n];
		ode.getRate(state, rate);
		double[][] jacobian = new double[n][n];
		for (int k = 0; k < n; k++) {
			System.arraycopy(state, 0, shifted, 0, n);
			double delta = 1e-7 * Math.max(1, Math.abs(state[k]));
			shifted[k] += delta;
			ode.getRate(shifted, shiftedRate);
			for (int i = 0; i < n; i++) jacobian[i][k] = (shiftedRate[i] - rate[i]) / delta;
		}
		double[] z = new double[m];
		double[][] f = new double[3][n];
		for (int iteration = 0; iteration < 50; iteration++) {
			for (int s = 0; s < 3; s++) {
				for (int i = 0; i < n; i++) shifted[i] = state[i] + z[s * n + i];
				ode.getRate(shifted, f[s]);
			}
			double[][] system = new double[m][m + 1];
			for (int s = 0; s < 3; s++)
				for (int i = 0; i < n; i++) {
					double residual = z[s * n + i];
					for (int r = 0; r < 3; r++) {
						residual -= h * A[s][r] * f[r][i];
						for (int k = 0; k < n; k++) system[s * n + i][r * n + k] = (s == r && i == k ? 1 : 0) - h * A[s][r] * jacobian[i][k];
					}
					system[s * n + i][m] = -residual;
				}
			double[] correction = solve(system);
			double size = 0;
			for (int i = 0; i < m; i++) {
				z[i] += correction[i];
				size = Math.max(size, Math.abs(correction[i]) / (absoluteTolerance + relativeTolerance * Math.abs(state[i % n])));
			}
			// A NaN size also ends the loop.
			if (!(size > 1e-3)) break;
		}
		for (int i = 0; i < n; i++) out[i] = state[i] + z[2 * n + i];
		return 0;
	}

	/** Gaussian elimination with partial pivoting of an augmented matrix */
	private static double[] solve(double[][] system) {
		int m = system.length;
		for (int column = 0; column < m; column++) {
			int pivot = column;
			for (int row = column + 1; row < m; row++) if (Math.abs(system[row][column]) > Math.abs(system[pivot][column])) pivot = row;
			double[] swap = system[column];
			system[column] = system[pivot];
			system[pivot] = swap;
			for (int row = column + 1; row < m; row++) {
				double factor = system[row][column] / system[column][column];
				for (int k = column; k <= m; k++) system[row][k] -= factor * system[column][k];
			}
		}
		double[] x = new double[m];
		for (int row = m - 1; row >= 0; row--) {
			double sum = system[row][m];
			for (int k = row + 1; k < m; k++) sum -= system[row][k] * x[k];
			x[row] = sum / system[row][row];
		}
		return x;
	}
}
