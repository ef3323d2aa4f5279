// Stand-in helper: a method that Apache Commons Math integrates, from 0 to h with the ODE's
// state; an adaptive one keeps its own error within the tolerances.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderDifferentialEquations;
import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.opensourcephysics.numerics.ode_solvers.EjsS_ODE;
import org.opensourcephysics.numerics.ode_solvers.SolverEngine;

public abstract class CommonsMathEngine implements SolverEngine {
	protected abstract FirstOrderIntegrator create(double h, double absoluteTolerance, double relativeTolerance);

	@Override
	public int getOrder() { return 0; }

	@Override
	public double step(EjsS_ODE ode, double[] state, double h, double[] out, double absoluteTolerance, double relativeTolerance, int maximumSteps) {
		FirstOrderIntegrator integrator = create(h, absoluteTolerance, relativeTolerance);
		integrator.setMaxEvaluations(16 * maximumSteps);
		integrator.integrate(new FirstOrderDifferentialEquations() {
			@Override
			public int getDimension() { return state.length; }
			@Override
			public void computeDerivatives(double t, double[] y, double[] rate) { ode.getRate(y, rate); }
		}, 0, state, h, out);
		return 0;
	}
}
