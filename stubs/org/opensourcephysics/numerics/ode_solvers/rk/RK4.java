// Stand-in for the library's RK4: the classical fourth-order Runge-Kutta method with a fixed step, as Apache Commons Math integrates it.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.ClassicalRungeKuttaIntegrator;

public class RK4 extends CommonsMathEngine {
	@Override
	protected FirstOrderIntegrator create(double h, double absoluteTolerance, double relativeTolerance) { return new ClassicalRungeKuttaIntegrator(h); }
}
