// Stand-in helper: an explicit Runge-Kutta method with an embedded pair, given by its Butcher
// tableau. The state advances with the weights b; b minus e times the stages estimates the error.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public abstract class ExplicitRungeKutta implements SolverEngine {
	private final double[][] a;
	private final double[] b, e;
	private final int order;

	protected ExplicitRungeKutta(double[][] a, double[] b, double[] e, int order) {
		this.a = a;
		this.b = b;
		this.e = e;
		this.order = order;
	}

	@Override
	public int getOrder() { return order; }

	@Override
	public double step(EjsS_ODE ode, double[] state, double h, double[] out, double absoluteTolerance, double relativeTolerance, int maximumSteps) {
		int n = state.length;
		double[][] k = new double[b.length][n];
		double[] trial = new double[n];
		for (int s = 0; s < b.length; s++) {
			for (int i = 0; i < n; i++) {
				double sum = 0;
				for (int j = 0; j < s; j++) sum += a[s][j] * k[j][i];
				trial[i] = state[i] + h * sum;
			}
			ode.getRate(trial, k[s]);
		}
		double error = 0;
		for (int i = 0; i < n; i++) {
			double sum = 0, difference = 0;
			for (int s = 0; s < b.length; s++) {
				sum += b[s] * k[s][i];
				difference += (b[s] - e[s]) * k[s][i];
			}
			out[i] = state[i] + h * sum;
			error = Math.max(error, Math.abs(h * difference) / (absoluteTolerance + relativeTolerance * Math.max(Math.abs(state[i]), Math.abs(out[i]))));
		}
		return error;
	}
}
