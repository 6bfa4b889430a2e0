/*
 * Visitor that applies plane number nPlan to each ScreenFileMapper it visits and ignores plain
 * ObjetIHM; mappers must also be FieldComponents.
 */
package fr.pcsoft.wdjava.framework.ihm;

class PlanUpdater implements ActionVisitor
{
	final PlanManager	planManager;
	final int			nPlan;

	PlanUpdater(PlanManager planManager, int nPlan)
	{
		this.planManager = planManager;
		this.nPlan = nPlan;
	}

	@Override
	public void visit(ObjetIHM objetIHM)
	{
		// Ne rien faire
	}

	@Override
	public void visit(ScreenFileMapper screenFileMapper)
	{
		((FieldComponent) screenFileMapper).majPlan(nPlan);
	}
}
