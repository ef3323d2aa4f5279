// Stand-in for the library's Dopri853: the Dormand-Prince 8(5,3) method with adaptive steps, as Apache
// Commons Math integrates it.
package org.opensourcephysics.numerics.ode_solvers.rk;

import org.apache.commons.math3.ode.FirstOrderIntegrator;
import org.apache.commons.math3.ode.nonstiff.DormandPrince853Integrator;

public class Dopri853 extends CommonsMathEngine {
	@Override
	protected FirstOrderIntegrator create(double h, double absoluteTolerance, double relativeTolerance) {
		return new DormandPrince853Integrator(1e-12 * h, h, absoluteTolerance, relativeTolerance);
	}
}
