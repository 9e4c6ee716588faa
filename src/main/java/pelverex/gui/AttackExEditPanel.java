package pelverex.gui;

import java.awt.FlowLayout;

import javax.swing.JComboBox;
import javax.swing.JPanel;

import pelverex.resources.SkyAttackRes;
import pelverex.save.SkyAttackEx;
import pelverex.util.ArrayListModel;
import pelverex.util.JBooleanLabel;
import pelverex.util.JNumberSpinner;

@SuppressWarnings("serial")
public class AttackExEditPanel extends JPanel {

	private static final int GINSENG_MAX = 99;
	private static final int PP_MAX = 99;

	private SkyAttackEx attack;

	private JBooleanLabel lblIsValid;
	private JBooleanLabel lblIsLinked;
	private JBooleanLabel lblIsSwitched;
	private JBooleanLabel lblIsSet;
	private JBooleanLabel lblIsSealed;
	private JComboBox<SkyAttackRes.SkyAttackName> cmbAttackName;
	private JNumberSpinner spnGinseng;
	private JNumberSpinner spnPP;

	/**
	 * set new values to the saved attack
	 * 
	 * @return new attack
	 */
	public SkyAttackEx getAttackEx() {
		// Every call makes a new SkyAttackEx, replaces the stored one and fills all eight fields
		// from the widgets.
		attack = new SkyAttackEx();
		attack.isvalid   = lblIsValid.getBool();
		attack.islinked  = lblIsLinked.getBool();
		attack.isswitched= lblIsSwitched.getBool();
		attack.isset     = lblIsSet.getBool();
		attack.issealed  = lblIsSealed.getBool();
		// The index becomes the attack number, so the shared name list order must match the
		// numbering; it is -1 when nothing is selected.
		attack.no = cmbAttackName.getSelectedIndex();
		attack.ginseng  = spnGinseng.getValueInt();
		attack.pp  = spnPP.getValueInt();
		return attack;
	}
	/**
	 * get attack from the save structure and update data
	 * on graphic elements
	 * 
	 * @param attack
	 */
	public void setAttackEx(SkyAttackEx attack) {
		// A null argument is kept in the field while the widgets show the values of a new
		// SkyAttackEx.
		this.attack = attack;
		if (attack == null) {
			attack = new SkyAttackEx();
		}
		lblIsValid.setBool(attack.isvalid);
		lblIsLinked.setBool(attack.islinked);
		lblIsSwitched.setBool(attack.isswitched);
		lblIsSet.setBool(attack.isset);
		lblIsSealed.setBool(attack.issealed);
		// An out-of-range no makes JComboBox throw IllegalArgumentException before ginseng and PP
		// are set.
		cmbAttackName.setSelectedIndex(attack.no);
		spnGinseng.setValue(attack.ginseng);
		spnPP.setValue(attack.pp);
	}

	public AttackExEditPanel() {
		initialize();
	}

	private void initialize() {
		setSize(120, 22);
		setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		// The order of these add calls is the left-to-right order of the flags: valid, linked,
		// switched, set, sealed.
		lblIsValid = new JBooleanLabel();
		lblIsValid.setToolTipText("is valid");
		add(lblIsValid);
		lblIsLinked = new JBooleanLabel();
		lblIsLinked.setToolTipText("is linked");
		add(lblIsLinked);
		lblIsSwitched = new JBooleanLabel();
		lblIsSwitched.setToolTipText("is switched on");
		add(lblIsSwitched);
		lblIsSet = new JBooleanLabel();
		lblIsSet.setToolTipText("is set");
		add(lblIsSet);
		lblIsSealed = new JBooleanLabel();
		lblIsSealed.setToolTipText("is sealed?");
		add(lblIsSealed);
		cmbAttackName = new JComboBox<SkyAttackRes.SkyAttackName>();
		cmbAttackName.setModel(new ArrayListModel<SkyAttackRes.SkyAttackName>(SkyAttackRes.getInstance()
				.getSkyAttackNameList()));
		add(cmbAttackName);

		spnGinseng = new JNumberSpinner(GINSENG_MAX);
		spnGinseng.setToolTipText("Ginseng");
		add(spnGinseng);
		spnPP = new JNumberSpinner(PP_MAX);
		spnPP.setToolTipText("PP");
		add(spnPP);
	}

}
