// Stand-in for the library's VelocityVerlet: the velocity Verlet method with a fixed step, for a
// state of pairs of position and velocity followed by the time. When the acceleration depends on
// the velocity, the new acceleration is taken at the velocity predicted by an Euler step.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public class VelocityVerlet implements SolverEngine {
	@Override
	public int getOrder() { return 0; }

	@Override
	public double step(EjsS_ODE ode, double[] state, double h, double[] out, double absoluteTolerance, double relativeTolerance, int maximumSteps) {
		int n = state.length;
		double[] rate = new double[n], newRate = new double[n];
		ode.getRate(state, rate);
		boolean independent = ode instanceof VelocityVerletSavvy && ((VelocityVerletSavvy) ode).isAccelerationIndependentOfVelocity();
		for (int i = 0; i + 1 < n; i += 2) {
			out[i] = state[i] + h * state[i + 1] + 0.5 * h * h * rate[i + 1];
			out[i + 1] = independent ? state[i + 1] : state[i + 1] + h * rate[i + 1];
		}
		if (n % 2 == 1) out[n - 1] = state[n - 1] + h * rate[n - 1];
		ode.getRate(out, newRate);
		for (int i = 0; i + 1 < n; i += 2) out[i + 1] = state[i + 1] + 0.5 * h * (rate[i + 1] + newRate[i + 1]);
		return 0;
	}
}
