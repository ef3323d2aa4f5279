// Stand-in for the library's SolverEngine: one integration method, driven by
// InterpolatorEventSolver. Its classes have a public constructor with no arguments.
package org.opensourcephysics.numerics.ode_solvers;

public interface SolverEngine {
	/**
	 * Advances the state by h into out.
	 *
	 * @return the local error estimate divided by the tolerance (at most 1 is accepted), or 0 for
	 *         a method without an estimate or one that controls its error itself
	 */
	double step(EjsS_ODE ode, double[] state, double h, double[] out, double absoluteTolerance, double relativeTolerance, int maximumSteps);

	/** The order of the error estimate that the step size control scales with, or 0 for none */
	int getOrder();
}
