// Stand-in for the library's VelocityVerletSavvy: an ODE whose state is pairs of position and
// velocity followed by the time, which velocity Verlet can integrate.
package org.opensourcephysics.numerics.ode_solvers.symplectic;

public interface VelocityVerletSavvy {
	boolean isAccelerationIndependentOfVelocity();
}
