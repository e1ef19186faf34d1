-- The app's database: the build makes assets/databases/mc.db from this file with sqlite3.
CREATE TABLE items (id INTEGER PRIMARY KEY, name TEXT, experience TEXT, yield TEXT, description TEXT, formula TEXT, blast_resistance TEXT, durability TEXT, damage TEXT, armor TEXT, hunger_restore TEXT, type INTEGER, luminance TEXT, flammable TEXT, stackable TEXT, tool TEXT, url TEXT, minecraft_id TEXT, minecraft_id2 TEXT);
CREATE TABLE mobs (id INTEGER PRIMARY KEY, name TEXT, description TEXT, type INTEGER, stats TEXT, url TEXT);
CREATE TABLE biomes (id INTEGER PRIMARY KEY, name TEXT, description TEXT, type TEXT, bid TEXT);
CREATE TABLE enchantments (id INTEGER PRIMARY KEY, name TEXT, description TEXT, icon TEXT, primary_items TEXT, secondary_items TEXT, type TEXT, content TEXT);
CREATE TABLE achievements (id INTEGER PRIMARY KEY, name TEXT, description TEXT, goal TEXT);

-- type: 1 Blocks, 2 Tools, 3 Weapons, 4 Armor, 5 Utility, 6 Mechanisms, 7 Raw Materials, 8 Decorative, 9 Food, 10 Plants, 17 Potions, -1 hidden
INSERT INTO items VALUES (8, 'Grass Block', NULL, 'Dirt, unless mined with Silk Touch', 'Dirt with grass on top; the grass spreads to nearby dirt in the light.', NULL, '3', NULL, NULL, NULL, NULL, 1, '0', 'No', '64', 'Shovel', 'http://minecraft.gamepedia.com/Grass_Block', 'minecraft:grass', '2');
INSERT INTO items VALUES (136, 'Netherrack', NULL, '1 Netherrack', 'The main block of the Nether. Set on fire, it burns forever.', NULL, '2', NULL, NULL, NULL, NULL, 1, '0', 'No', '64', 'Pickaxe', 'http://minecraft.gamepedia.com/Netherrack', 'minecraft:netherrack', '87');
INSERT INTO items VALUES (2, 'Iron Pickaxe', NULL, NULL, 'Mines stone, ores and metal blocks, diamond ore among them.', '3 Iron Ingots over 2 Sticks', NULL, '251', '5', NULL, NULL, 2, NULL, NULL, 'No', NULL, 'http://minecraft.gamepedia.com/Pickaxe', 'minecraft:iron_pickaxe', '257');
INSERT INTO items VALUES (3, 'Wooden Shovel', NULL, NULL, 'Digs dirt, sand, gravel and snow faster than by hand.', '1 Planks over 2 Sticks', NULL, '60', '2', NULL, NULL, 2, NULL, NULL, 'No', NULL, 'http://minecraft.gamepedia.com/Shovel', 'minecraft:wooden_shovel', '269');
INSERT INTO items VALUES (4, 'Iron Sword', NULL, NULL, 'A melee weapon that also cuts cobwebs quickly.', '2 Iron Ingots over 1 Stick', NULL, '251', '6', NULL, NULL, 3, NULL, NULL, 'No', NULL, 'http://minecraft.gamepedia.com/Sword', 'minecraft:iron_sword', '267');
INSERT INTO items VALUES (5, 'Bow', NULL, NULL, 'Shoots arrows; the longer it is drawn, the harder they hit.', '3 Sticks and 3 String', NULL, '385', 'Up to 10', NULL, NULL, 3, NULL, NULL, 'No', NULL, 'http://minecraft.gamepedia.com/Bow', 'minecraft:bow', '261');
INSERT INTO items VALUES (6, 'Iron Chestplate', NULL, NULL, 'Body armor made of iron.', '8 Iron Ingots', NULL, '241', NULL, '6', NULL, 4, NULL, NULL, 'No', NULL, 'http://minecraft.gamepedia.com/Armor', 'minecraft:iron_chestplate', '307');
INSERT INTO items VALUES (7, 'Diamond Helmet', NULL, NULL, 'The strongest helmet that can be crafted.', '5 Diamonds', NULL, '364', NULL, '3', NULL, 4, NULL, NULL, 'No', NULL, 'http://minecraft.gamepedia.com/Armor', 'minecraft:diamond_helmet', '310');
INSERT INTO items VALUES (9, 'Crafting Table', NULL, NULL, 'Opens a 3x3 crafting grid for the larger recipes.', '4 Planks', '2.5', NULL, NULL, NULL, NULL, 5, '0', 'Yes', '64', 'Axe', 'http://minecraft.gamepedia.com/Crafting_Table', 'minecraft:crafting_table', '58');
INSERT INTO items VALUES (10, 'Furnace', NULL, NULL, 'Smelts ores and cooks food, burning fuel such as coal or wood.', '8 Cobblestone', '3.5', NULL, NULL, NULL, NULL, 5, '13 while lit', 'No', '64', 'Pickaxe', 'http://minecraft.gamepedia.com/Furnace', 'minecraft:furnace', '61');
INSERT INTO items VALUES (11, 'Lever', NULL, NULL, 'A switch that gives a steady redstone signal while it is on.', '1 Stick over 1 Cobblestone', '0.5', NULL, NULL, NULL, NULL, 6, '0', 'No', '64', NULL, 'http://minecraft.gamepedia.com/Lever', 'minecraft:lever', '69');
INSERT INTO items VALUES (12, 'Piston', NULL, NULL, 'Pushes up to 12 blocks when it is powered.', '3 Planks, 4 Cobblestone, 1 Iron Ingot and 1 Redstone', '0.5', NULL, NULL, NULL, NULL, 6, '0', 'No', '64', NULL, 'http://minecraft.gamepedia.com/Piston', 'minecraft:piston', '33');
INSERT INTO items VALUES (13, 'Iron Ingot', '0.7', '1 for each Iron Ore smelted', 'Smelted from iron ore; made into tools, armor, rails and buckets.', NULL, NULL, NULL, NULL, NULL, NULL, 7, NULL, NULL, '64', NULL, 'http://minecraft.gamepedia.com/Iron_Ingot', 'minecraft:iron_ingot', '265');
INSERT INTO items VALUES (14, 'Redstone Dust', '1-5', '4-5 for each Redstone Ore mined', 'Placed on the ground it carries redstone power up to 15 blocks.', NULL, NULL, NULL, NULL, NULL, NULL, 7, NULL, NULL, '64', NULL, 'http://minecraft.gamepedia.com/Redstone', 'minecraft:redstone', '331');
INSERT INTO items VALUES (15, 'Flower Pot', NULL, NULL, 'Holds a flower, sapling, mushroom or cactus.', '3 Bricks', '0', NULL, NULL, NULL, NULL, 8, '0', 'No', '64', NULL, 'http://minecraft.gamepedia.com/Flower_Pot', 'minecraft:flower_pot', '390');
INSERT INTO items VALUES (16, 'Painting', NULL, NULL, 'Hangs on a wall and shows a random picture that fits the space.', '8 Sticks around 1 Wool', NULL, NULL, NULL, NULL, NULL, 8, NULL, 'Yes', '64', NULL, 'http://minecraft.gamepedia.com/Painting', 'minecraft:painting', '321');
INSERT INTO items VALUES (17, 'Bread', NULL, NULL, 'Food baked from wheat.', '3 Wheat in a row', NULL, NULL, NULL, NULL, '5', 9, NULL, NULL, '64', NULL, 'http://minecraft.gamepedia.com/Bread', 'minecraft:bread', '297');
INSERT INTO items VALUES (18, 'Cooked Porkchop', '0.35', NULL, 'A raw porkchop cooked in a furnace.', NULL, NULL, NULL, NULL, NULL, '8', 9, NULL, NULL, '64', NULL, 'http://minecraft.gamepedia.com/Porkchop', 'minecraft:cooked_porkchop', '320');
INSERT INTO items VALUES (19, 'Wheat Seeds', NULL, '0-1 from tall grass, 0-3 from wheat', 'Planted on farmland, they grow into wheat.', NULL, '0', NULL, NULL, NULL, NULL, 10, NULL, NULL, '64', NULL, 'http://minecraft.gamepedia.com/Seeds', 'minecraft:wheat_seeds', '295');
INSERT INTO items VALUES (20, 'Oak Sapling', NULL, 'Sometimes dropped by oak leaves', 'Grows into an oak tree given light and room.', NULL, '0', NULL, NULL, NULL, NULL, 10, '0', 'No', '64', NULL, 'http://minecraft.gamepedia.com/Sapling', 'minecraft:sapling', '6');
INSERT INTO items VALUES (21, 'Awkward Potion', NULL, NULL, 'The base of most potions; on its own it has no effect.', 'Nether Wart brewed into a Water Bottle', NULL, NULL, NULL, NULL, NULL, 17, NULL, NULL, 'No', NULL, 'http://minecraft.gamepedia.com/Potion', 'minecraft:potion', '373');
INSERT INTO items VALUES (22, 'Potion of Healing', NULL, NULL, 'Restores 4 hearts at once.', 'Glistering Melon brewed into an Awkward Potion', NULL, NULL, NULL, NULL, NULL, 17, NULL, NULL, 'No', NULL, 'http://minecraft.gamepedia.com/Potion', 'minecraft:potion', '373');
INSERT INTO items VALUES (23, 'Enchanted Book', NULL, NULL, 'Holds an enchantment, which an anvil puts on an item.', NULL, NULL, NULL, NULL, NULL, NULL, -1, NULL, NULL, 'No', NULL, 'http://minecraft.gamepedia.com/Enchanted_Book', 'minecraft:enchanted_book', '403');

-- type: 1 Passive, 2 Neutral, 3 Hostile, 4 Utility, 5 Bosses
INSERT INTO mobs VALUES (1, 'Pig', 'Found on grass; drops porkchops and can be ridden with a saddle.', 1, 'Health: 10<br>Drops: Raw Porkchop', 'http://minecraft.gamepedia.com/Pig');
INSERT INTO mobs VALUES (2, 'Sheep', 'Gives wool when sheared; the wool can be dyed on the sheep.', 1, 'Health: 8<br>Drops: Wool', 'http://minecraft.gamepedia.com/Sheep');
INSERT INTO mobs VALUES (3, 'Wolf', 'Tamed with bones, it follows its owner and fights for them.', 2, 'Health: 8 wild, 20 tamed<br>Attack: 2', 'http://minecraft.gamepedia.com/Wolf');
INSERT INTO mobs VALUES (4, 'Enderman', 'Turns hostile when looked in the eye; it teleports and carries blocks.', 2, 'Health: 40<br>Attack: 7<br>Drops: Ender Pearl', 'http://minecraft.gamepedia.com/Enderman');
INSERT INTO mobs VALUES (5, 'Zombie', 'The most common hostile mob; it burns in sunlight.', 3, 'Health: 20<br>Attack: 3<br>Drops: Rotten Flesh', 'http://minecraft.gamepedia.com/Zombie');
INSERT INTO mobs VALUES (6, 'Creeper', 'Creeps up on players without a sound and explodes.', 3, 'Health: 20<br>Explosion: up to 49<br>Drops: Gunpowder', 'http://minecraft.gamepedia.com/Creeper');
INSERT INTO mobs VALUES (7, 'Iron Golem', 'Guards villages; built from four iron blocks and a pumpkin.', 4, 'Health: 100<br>Attack: 7-21<br>Drops: Iron Ingot, Poppy', 'http://minecraft.gamepedia.com/Iron_Golem');
INSERT INTO mobs VALUES (8, 'Snow Golem', 'Built from two snow blocks and a pumpkin; it throws snowballs at hostile mobs.', 4, 'Health: 4<br>Drops: Snowball', 'http://minecraft.gamepedia.com/Snow_Golem');
INSERT INTO mobs VALUES (9, 'Ender Dragon', 'The boss of the End, healed by the crystals on the obsidian pillars.', 5, 'Health: 200<br>Drops: 12000 experience', 'http://minecraft.gamepedia.com/Ender_Dragon');
INSERT INTO mobs VALUES (10, 'Wither', 'Summoned from four soul sand and three wither skeleton skulls.', 5, 'Health: 300<br>Drops: Nether Star', 'http://minecraft.gamepedia.com/Wither');

INSERT INTO biomes VALUES (1, 'Plains', 'Flat grassland with few trees, where villages, horses and tall grass are found.', 'Temperate', '1');
INSERT INTO biomes VALUES (2, 'Desert', 'Sand, sandstone and cacti; it never rains, and desert wells and temples are found here.', 'Dry', '2');
INSERT INTO biomes VALUES (3, 'Taiga', 'A cold forest of spruce trees where wolves spawn.', 'Cold', '5');

INSERT INTO enchantments VALUES (1, 'Protection', 'Reduces most kinds of damage.', '23', 'Helmet, Chestplate, Leggings, Boots', NULL, 'Armor', 'Max level: IV');
INSERT INTO enchantments VALUES (2, 'Feather Falling', 'Reduces fall damage.', '23', 'Boots', NULL, 'Armor', 'Max level: IV');
INSERT INTO enchantments VALUES (3, 'Sharpness', 'Adds melee damage.', '23', 'Sword', 'Axe', 'Weapon, Tool', 'Max level: V');
INSERT INTO enchantments VALUES (4, 'Power', 'Adds arrow damage.', '23', 'Bow', NULL, 'Weapon', 'Max level: V');
INSERT INTO enchantments VALUES (5, 'Efficiency', 'Mines faster.', '23', 'Pickaxe, Shovel, Axe', 'Shears', 'Tool', 'Max level: V');

INSERT INTO achievements VALUES (1, 'Taking Inventory', 'Open your inventory.', 'Press E to open your inventory.');
INSERT INTO achievements VALUES (2, 'Getting Wood', 'Punch a tree until a block of wood pops out.', 'Hit a tree until a block of wood drops.');
INSERT INTO achievements VALUES (3, 'Benchmarking', 'Craft a workbench with four blocks of planks.', 'Craft a crafting table.');
