package ElriNix;

import cpw.mods.fml.common.Optional;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.tile.IEnergySink;
import ic2.api.item.IC2Items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ISidedInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidTank;
import net.minecraftforge.fluids.FluidTankInfo;
import net.minecraftforge.fluids.IFluidHandler;

/**
 * Tile entity that buys EU from the IC2 energy net and turns it into UU-matter fluid. The number
 * of generator items held in its nine slots scales both the cost and the output of each operation.
 * The fluid leaves through fluid-handler drains or is pushed into an AE2 network.
 */
public class ElriNixTileEntity extends TileEntity implements IEnergySink, ISidedInventory, IFluidHandler {

	private static final String INVENTORY_TAG = "Inventory";
	private static final String SLOT_TAG = "Slot";
	private static final String COUNTDOWN_TAG = "Countdown";
	private static final String ENERGY_TAG = "Energy";
	private static final String FLUID_TAG = "Fluid";

	public static final int INVENTORY_SIZE = 9;
	/**
	 * Null when no fluid is registered under this name. The tank, the fill step and canDrain each
	 * handle that case separately.
	 */
	private static final Fluid UU_MATTER = FluidRegistry.getFluid("ic2uumatter");
	private static final int[] EMPTY_SLOTS_ARRAY = new int[0];

	private final ItemStack[] inventory = new ItemStack[INVENTORY_SIZE];
	private final int[] countdowns = new int[INVENTORY_SIZE];
	private final FluidTank fluidTank;
	private double energy;
	private boolean active;
	private int operationProgress; // ticks into the current operation
	int ticks;

	// IC2 Energy Net fields
	private boolean addedToEnergyNet = false;
	private int uuGeneratorCount = 0; // Number of UU Matter Generators in inventory

	// AE2 integration helper
	private AE2Helper ae2Helper = null;

	public ElriNixTileEntity() {
		// Initialize tank with UU Matter fluid if available, otherwise use any fluid
		if (UU_MATTER != null) {
			// With UU matter known, the tank is created for that fluid, starting empty, with the
			// configured capacity.
			this.fluidTank = new FluidTank(UU_MATTER, 0, ConfigHandler.maxFluidCapacity);
		} else {
			this.fluidTank = new FluidTank(ConfigHandler.maxFluidCapacity);
		}
		this.ticks = 0;
		this.operationProgress = 0;

		// Initialize AE2 helper if AE2 is available
		if (AE2Integration.isAE2Available()) {
			this.ae2Helper = new AE2Helper(this);
		}
	}

	// Called by the block when a neighbouring block changes
	public void forceNetworkUpdate() {
		if (ae2Helper != null && !field_145850_b.field_72995_K) {
			// Force re-initialization of grid node
			ae2Helper.destroyGridNode();
			ae2Helper.onChunkLoad();

			// Schedule a block update
			field_145850_b.func_147464_a(field_145851_c, field_145848_d, field_145849_e, func_145838_q(), 20);
		}
	}

	// Call this method periodically to ensure network connection is maintained
	private void checkNetworkConnection() {
		if (field_145850_b != null && !field_145850_b.field_72995_K && ae2Helper != null) {
			if (ae2Helper.checkForAE2Cables(this)) {
				if (!ae2Helper.isConnected()) {
					// Try to reconnect
					ae2Helper.destroyGridNode();
					ae2Helper.onChunkLoad();
				}
			}
		}
	}

	@Override
	public void func_145845_h() {
		if (field_145850_b != null && !field_145850_b.field_72995_K) {
			ticks++;
			// Add to IC2 Energy Net
			if (!addedToEnergyNet && ticks > 0) {
				try {
					MinecraftForge.EVENT_BUS.post(new EnergyTileLoadEvent(this));
					addedToEnergyNet = true;
				} catch (Throwable t) {
					// IC2 not available, continue without it
				}

				// AE2 Integration - initialize on first tick
				if (ae2Helper != null) {
					ae2Helper.onChunkLoad();
				}
			}

			// Periodic network health check
			if (ticks % 20 == 0 && ae2Helper != null) { // Check every second
				if (ae2Helper.checkForAE2Cables(this)) {
					ae2Helper.updateNetworkStatus();
				}

				// Check and maintain network connection
				checkNetworkConnection();
			}

			// Count UU Generators in inventory
			countUUGenerators();

			// Energy/Fluid generation logic - only when not at max capacity
			if (energy > 0 && fluidTank.getFluidAmount() < ConfigHandler.maxFluidCapacity) {
				if (uuGeneratorCount > 0) {
					// Check if we have enough energy per UU generator
					double operationEnergy = ConfigHandler.energyPerOperation * uuGeneratorCount;

					// Progress advances only while the full cost is stored. The cost is charged
					// once, when progress reaches operationTicks.
					if (energy >= operationEnergy) {
						operationProgress++;

						if (operationProgress >= ConfigHandler.operationTicks) {
							energy -= operationEnergy;

							// Generate fluid based on UU Generator count
							int uuToGenerate = ConfigHandler.fluidPerOperation * uuGeneratorCount;
							// Without a registered UU-matter fluid the energy is still spent and
							// progress still resets.
							if (UU_MATTER != null) {
								FluidStack uuMatterStack = new FluidStack(UU_MATTER, uuToGenerate);
								fluidTank.fill(uuMatterStack, true);
							}

							// Reset progress
							operationProgress = 0;
							func_70296_d();
						}
					}
				} else {
					// Reset progress if no UU Generators
					if (operationProgress > 0) {
						operationProgress = 0;
					}
				}
			} else {
				// Reset progress if there is no energy or the tank is full
				if (operationProgress > 0) {
					operationProgress = 0;
				}
			}

			// Inject fluid to AE2 network if available
			if (ticks % 10 == 0 && ae2Helper != null && ae2Helper.isConnected()) { // Try every half second
				injectFluidToAENetwork();
			}
		}
	}

	@Override
	public void func_145843_s() {
		super.func_145843_s();

		// Remove from IC2 Energy Net
		if (addedToEnergyNet && field_145850_b != null && !field_145850_b.field_72995_K) {
			IC2Helper.unregisterFromEnergyNet(this);
		}

		// Clean up AE2 grid node
		if (ae2Helper != null) {
			ae2Helper.invalidate();
		}
	}

	@Override
	public void onChunkUnload() {
		super.onChunkUnload();

		// Remove from IC2 Energy Net: an unloading chunk does not invalidate its tiles
		if (addedToEnergyNet && field_145850_b != null && !field_145850_b.field_72995_K) {
			IC2Helper.unregisterFromEnergyNet(this);
		}

		// Clean up AE2 grid node when chunk unloads
		if (ae2Helper != null) {
			ae2Helper.invalidate();
		}
	}

	/**
	 * Sums stack sizes, so a single slot holding 4 generators counts as 4.
	 */
	private void countUUGenerators() {
		uuGeneratorCount = 0;

		// Check each inventory slot for UU Matter Generators
		for (int i = 0; i < INVENTORY_SIZE; i++) {
			ItemStack stack = inventory[i];
			if (stack != null && isUUMatterGenerator(stack)) {
				uuGeneratorCount += stack.field_77994_a;
			}
		}
	}

	/**
	 * The checks run in order and the first one that matches decides. An IC2:blockMachine stack
	 * with any damage other than 14 returns false at once, without trying the later checks. Any
	 * exception also counts as not a generator.
	 */
	private boolean isUUMatterGenerator(ItemStack stack) {
		if (stack == null)
			return false;

		try {
			// Method 1: Check item registry by name
			String itemName = Item.field_150901_e.func_148750_c(stack.func_77973_b());
			if (itemName != null && itemName.equals("IC2:blockMachine")) {
				return stack.func_77960_j() == 14; // UU Matter generator is damage 14
			}

			// Method 2: Check NBT data for IC2 compatibility
			if (stack.func_77942_o()) {
				NBTTagCompound tag = stack.func_77978_p();
				if (tag.func_74764_b("id") && tag.func_74779_i("id").equals("IC2:blockMachine")) {
					if (tag.func_74764_b("Damage") && tag.func_74762_e("Damage") == 14) {
						return true;
					}
				}
			}

			// Method 3: Check IC2's item registry (fallback)
			ItemStack massFabricator = IC2Items.getItem("massFabricator");
			// This check matches the item regardless of damage value.
			if (massFabricator != null && stack.func_77973_b() == massFabricator.func_77973_b()) {
				return true;
			}

			// Method 4: Alternative IC2 item name check
			ItemStack blockMachine = IC2Items.getItem("machine");
			if (blockMachine != null && stack.func_77973_b() == blockMachine.func_77973_b()) {
				return stack.func_77960_j() == 14;
			}

			// Method 5: Check for any IC2 Block with damage 14
			ItemStack blockMachineAlt = IC2Items.getItem("blockMachine");
			if (blockMachineAlt != null && stack.func_77973_b() == blockMachineAlt.func_77973_b()) {
				return stack.func_77960_j() == 14;
			}

			// Method 6: Fallback - check by unlocalized name
			String unlocalizedName = stack.func_77977_a().toLowerCase();
			if (unlocalizedName.contains("massfabricator") ||
				unlocalizedName.contains("mass_fabricator") ||
				unlocalizedName.contains("massfab")) {
				return true;
			}

			return false;
		} catch (Exception e) {
			// Treat lookup errors as not a generator
			return false;
		}
	}

	@Optional.Method(modid = "appliedenergistics2")
	private void injectFluidToAENetwork() {
		try {
			if (ae2Helper != null) {
				FluidStack tankFluid = fluidTank.getFluid();
				if (tankFluid != null && tankFluid.amount > 0) {
					// Only the amount the helper reports as accepted is drained. On an exception
					// the tank is left untouched.
					int injectedAmount = ae2Helper.injectFluidToNetwork(tankFluid);

					if (injectedAmount > 0) {
						// Drain the successfully injected amount from our tank
						fluidTank.drain(injectedAmount, true);
						func_70296_d();
					}
				}
			}
		} catch (Exception e) {
			// Injection failures are ignored
		}
	}

	@Override
	public void func_145841_b(NBTTagCompound tagCompound) {
		super.func_145841_b(tagCompound);
		tagCompound.func_74780_a(ENERGY_TAG, energy);

		NBTTagCompound fluidCompound = new NBTTagCompound();
		fluidTank.writeToNBT(fluidCompound);
		tagCompound.func_74782_a(FLUID_TAG, fluidCompound);

		NBTTagList inventoryList = new NBTTagList();
		for (int i = 0; i < inventory.length; i++) {
			if (inventory[i] != null) {
				NBTTagCompound slotCompound = new NBTTagCompound();
				slotCompound.func_74768_a(SLOT_TAG, i);
				inventory[i].func_77955_b(slotCompound);
				// The countdown is stored in the same compound as the slot's stack and is read
				// back from it.
				slotCompound.func_74768_a(COUNTDOWN_TAG, countdowns[i]);
				inventoryList.func_74742_a(slotCompound);
			}
		}
		tagCompound.func_74782_a(INVENTORY_TAG, inventoryList);
		tagCompound.func_74768_a("OperationProgress", operationProgress);

		// AE2 integration data
		if (ae2Helper != null) {
			ae2Helper.writeToNBT(tagCompound);
		}
	}

	@Override
	public void func_145839_a(NBTTagCompound tagCompound) {
		super.func_145839_a(tagCompound);
		energy = tagCompound.func_74769_h(ENERGY_TAG);

		if (tagCompound.func_74764_b(FLUID_TAG)) {
			fluidTank.readFromNBT(tagCompound.func_74775_l(FLUID_TAG));
		}

		if (tagCompound.func_74764_b(INVENTORY_TAG)) {
			// 10 is the NBT tag type for compounds, so entries of any other type are skipped.
			NBTTagList inventoryList = tagCompound.func_150295_c(INVENTORY_TAG, 10);
			for (int i = 0; i < inventoryList.func_74745_c(); i++) {
				NBTTagCompound slotCompound = inventoryList.func_150305_b(i);
				int slot = slotCompound.func_74762_e(SLOT_TAG);
				// Entries with out-of-range slots are ignored. Slots with no entry in the list
				// keep whatever they already held.
				if (slot >= 0 && slot < inventory.length) {
					inventory[slot] = ItemStack.func_77949_a(slotCompound);
					countdowns[slot] = slotCompound.func_74762_e(COUNTDOWN_TAG);
				}
			}
		}
		// Saves without this key leave progress unchanged.
		if (tagCompound.func_74764_b("OperationProgress")) {
			operationProgress = tagCompound.func_74762_e("OperationProgress");
		}

		// AE2 integration data. A tile loaded with its chunk has no world yet; the helper keeps the
		// node data until its node is made.
		if (ae2Helper != null && (field_145850_b == null || !field_145850_b.field_72995_K)) {
			ae2Helper.readFromNBT(tagCompound);
		}

		// Initialize UU Generator count
		countUUGenerators();
	}

	@Override
	public int func_70302_i_() {
		return INVENTORY_SIZE;
	}

	@Override
	public ItemStack func_70301_a(int slot) {
		return slot >= 0 && slot < INVENTORY_SIZE ? inventory[slot] : null;
	}

	@Override
	public ItemStack func_70298_a(int slot, int amount) {
		ItemStack stack = func_70301_a(slot);
		if (stack != null) {
			// If the request covers the whole stack, the slot is emptied and the original stack
			// object is returned. Otherwise func_77979_a splits off the requested amount.
			if (stack.field_77994_a <= amount) {
				inventory[slot] = null;
			} else {
				stack = stack.func_77979_a(amount);
				if (stack.field_77994_a <= 0) {
					inventory[slot] = null;
				}
			}
			// Update UU Generator count when inventory changes
			countUUGenerators();
			return stack;
		} else {
			return null;
		}
	}

	@Override
	public ItemStack func_70304_b(int slot) {
		ItemStack stack = func_70301_a(slot);
		func_70299_a(slot, null);
		return stack;
	}

	@Override
	public void func_70299_a(int slot, ItemStack stack) {
		if (slot >= 0 && slot < INVENTORY_SIZE) {
			inventory[slot] = stack;
			func_70296_d();
			// Update UU Generator count when inventory changes
			countUUGenerators();
		}
	}

	@Override
	public String func_145825_b() {
		return "Matter Synthesizer";
	}

	@Override
	public boolean func_145818_k_() {
		return true;
	}

	@Override
	public int func_70297_j_() {
		return 64;
	}

	@Override
	public boolean func_70300_a(EntityPlayer player) {
		return player.field_70170_p.func_147438_o(field_145851_c, field_145848_d, field_145849_e) == this &&
		  player.func_70092_e(field_145851_c + 0.5D, field_145848_d + 0.5D, field_145849_e + 0.5D) <= 64.0D;
	}

	@Override
	public void func_70295_k_() {
	}

	@Override
	public void func_70305_f() {
	}

	@Override
	public boolean func_94041_b(int slot, ItemStack stack) {
		if (stack == null) {
			return false;
		}

		// Check by registry name
		String itemName = Item.field_150901_e.func_148750_c(stack.func_77973_b());
		if ("IC2:blockMachine".equals(itemName)) {
			return stack.func_77960_j() == 14; // UU Matter generator
		}

		// Fallback for any IC2 item that might be a Mass Fabricator
		if (itemName != null && itemName.startsWith("IC2:")) {
			// If it looks like a mass fabricator, allow it
			String unlocalizedName = stack.func_77977_a().toLowerCase();
			return unlocalizedName.contains("massfabricator") ||
			  unlocalizedName.contains("mass_fabricator") ||
			  unlocalizedName.contains("massfab");
		}

		return isUUMatterGenerator(stack);
	}

	@Override
	public int[] func_94128_d(int side) {
		// Return all slots for basic input/output
		int[] slots = new int[INVENTORY_SIZE];
		for (int i = 0; i < INVENTORY_SIZE; i++) {
			slots[i] = i;
		}
		return slots;
	}

	@Override
	public boolean func_102007_a(int slot, ItemStack stack, int side) {
		// Check if it's a UU Matter Generator or IC2 item that looks like one
		if (stack == null) {
			return false;
		}

		// Check by registry name
		String itemName = Item.field_150901_e.func_148750_c(stack.func_77973_b());
		if ("IC2:blockMachine".equals(itemName)) {
			return stack.func_77960_j() == 14; // UU Matter generator
		}

		// Fallback for any IC2 item that might be a Mass Fabricator
		if (itemName != null && itemName.startsWith("IC2:")) {
			// If it looks like a mass fabricator, allow it
			String unlocalizedName = stack.func_77977_a().toLowerCase();
			return unlocalizedName.contains("massfabricator") ||
			  unlocalizedName.contains("mass_fabricator") ||
			  unlocalizedName.contains("massfab");
		}

		// For non-IC2 items this ends in isUUMatterGenerator via func_94041_b.
		return func_94041_b(slot, stack);
	}

	@Override
	public boolean func_102008_b(int slot, ItemStack stack, int side) {
		// Don't allow extracting items - they should only be inserted for counting
		return false;
	}

	// IC2 Energy Sink Interface
	@Override
	public double getDemandedEnergy() {
		// Demand is the lower of the rate limit and the free space. For example, max 10000, stored
		// 9900 and rate 512 gives a demand of 100.
		if (energy >= ConfigHandler.maxEnergy) {
			return 0;
		}
		return Math.min(ConfigHandler.maxEuRate, ConfigHandler.maxEnergy - energy);
	}

	@Override
	public int getSinkTier() {
		// Convert ConfigHandler.maxEuRate to voltage tier
		if (ConfigHandler.maxEuRate <= 32) return 1;
		if (ConfigHandler.maxEuRate <= 128) return 2;
		if (ConfigHandler.maxEuRate <= 512) return 3;
		if (ConfigHandler.maxEuRate <= 2048) return 4;
		if (ConfigHandler.maxEuRate <= 8192) return 5;
		return 6; // Higher tiers
	}

	@Override
	public double injectEnergy(ForgeDirection directionFrom, double amount, double voltage) {
		if (energy >= ConfigHandler.maxEnergy) {
			return amount;
		}

		double toAdd = Math.min(amount, ConfigHandler.maxEnergy - energy);
		energy += toAdd;
		func_70296_d();

		// Whatever does not fit is handed back to the net as excess.
		return amount - toAdd; // Return excess
	}

	@Override
	public boolean acceptsEnergyFrom(TileEntity emitter, ForgeDirection direction) {
		// Accept energy from all sides
		return true;
	}

	@Override
	public int fill(ForgeDirection from, FluidStack resource, boolean doFill) {
		// This machine doesn't accept fluids from external sources
		return 0;
	}

	@Override
	public FluidStack drain(ForgeDirection from, FluidStack resource, boolean doDrain) {
		if (resource == null)
			return null;

		FluidStack tankFluid = fluidTank.getFluid();
		if (tankFluid != null && tankFluid.isFluidEqual(resource)) {
			return fluidTank.drain(resource.amount, doDrain);
		}

		return null;
	}

	@Override
	public FluidStack drain(ForgeDirection from, int maxDrain, boolean doDrain) {
		// Unlike the typed overload, this one drains whatever the tank holds.
		return fluidTank.drain(maxDrain, doDrain);
	}

	@Override
	public boolean canFill(ForgeDirection from, Fluid fluid) {
		// This machine doesn't accept fluids from external sources
		return false;
	}

	@Override
	public boolean canDrain(ForgeDirection from, Fluid fluid) {
		// Can only drain UU Matter if it exists, or any fluid if UU Matter doesn't exist
		return UU_MATTER == null || fluid == UU_MATTER;
	}

	@Override
	public FluidTankInfo[] getTankInfo(ForgeDirection from) {
		return new FluidTankInfo[]{fluidTank.getInfo()};
	}

	public double getEnergy() {
		return energy;
	}

	public double getMaxEnergy() {
		return ConfigHandler.maxEnergy;
	}

	public int getEnergyPercentage() {
		// Integer truncation, for example 2500 of 10000 gives 25.
		return (int) ((energy * 100) / ConfigHandler.maxEnergy);
	}

	public int getFluidAmount() {
		FluidStack fluid = fluidTank.getFluid();
		return fluid != null ? fluid.amount : 0;
	}

	public int getFluidCapacity() {
		return fluidTank.getCapacity();
	}

	public int getFluidPercentage() {
		int amount = getFluidAmount();
		// Divides by the configured cap rather than the tank capacity, for example 500 of 1000
		// gives 50. Throws if the cap is 0.
		return (amount * 100) / ConfigHandler.maxFluidCapacity;
	}

	public Fluid getFluidType() {
		return UU_MATTER;
	}

	public int getOperationProgress() {
		// For example, 10 of 40 ticks gives 25. Throws ArithmeticException if operationTicks is 0.
		return (operationProgress * 100) / ConfigHandler.operationTicks;
	}

	public boolean isActive() {
		return operationProgress > 0;
	}

	public boolean isAE2IntegrationAvailable() {
		return ae2Helper != null;
	}

	public boolean isConnectedToAENetwork() {
		return ae2Helper != null && ae2Helper.isConnected();
	}

	public ItemStack getItemStack() {
		return new ItemStack(this.func_145838_q(), 1, this.func_145832_p());
	}

	public int getUUGeneratorCount() {
		return uuGeneratorCount;
	}
}
